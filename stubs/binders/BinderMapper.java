// Stand-in for AndroidX data binding's DataBinderMapper (androidx.databinding.DataBinderMapper).
package binders;

public abstract class BinderMapper {
}
