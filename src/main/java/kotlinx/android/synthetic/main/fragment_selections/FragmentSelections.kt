// Stand-in for the Kotlin Android Extensions accessors of layout fragment_selections (the
// compiler plugin can't run in this build): the views the code reads, found by id.
package kotlinx.android.synthetic.main.fragment_selections

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.garvedex.abook.presentation.main.R

/**
 * view!! throws NullPointerException before onCreateView or after the view is destroyed. Each read
 * repeats findViewById.
 */
val Fragment.vpSelections: ViewPager
    get() = view!!.findViewById(R.id.vpSelections)
