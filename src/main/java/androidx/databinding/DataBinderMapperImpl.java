/*
 * Registers the app module's generated binding mapper with the merged mapper, so DataBindingUtil
 * can map that module's layouts to binding classes.
 */
package androidx.databinding;

/**
 * The app's merged data-binding mapper, which the data-binding build generates and DataBindingUtil
 * creates: the app module's mapper, and through its dependencies the library's base adapters.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.torsanix.music.DataBinderMapperImpl());
    }
}
