// The data binding build's top mapper (generated in a real build): merges the app's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.kb.apps.earthquakes.DataBinderMapperImpl());
    }
}
