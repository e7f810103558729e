/*
 * Stand-in for paging-runtime-ktx 2.1 (not served by Maven Central): the toLiveData(pageSize)
 * extension, built on paging-runtime's LivePagedListBuilder.
 */
package androidx.paging

import androidx.lifecycle.LiveData

/**
 * Lacks the library's optional parameters.
 */
fun <Key, Value> DataSource.Factory<Key, Value>.toLiveData(pageSize: Int): LiveData<PagedList<Value>> =
    LivePagedListBuilder(this, pageSize).build()
