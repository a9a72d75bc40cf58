/*
 * Sends every data-binding layout lookup to the app's LayoutBinderMapper, which the merged mapper
 * gets when the framework creates this class.
 */
package androidx.databinding;

/**
 * The mapper that the data-binding compiler generates for the app and that DataBindingUtil loads
 * by this name: it hands every layout to the app's mapper, which brings in the modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.binding.LayoutBinderMapper());
    }
}
