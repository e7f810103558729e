/*
 * Stand-in for the data-binding compiler's generated DataBindingComponent (part of the data-binding
 * runtime stand-in: the runtime is not served by Maven Central). All binding adapters of this app are
 * static, so the component declares nothing.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
