package android.databinding;

/**
 * The component interface that data binding generates for the app; with no binding adapters it has
 * no members.
 */
public interface DataBindingComponent {
}
