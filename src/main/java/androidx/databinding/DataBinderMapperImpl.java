package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name: it hands each layout of the app to the app's
 * own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.pellavan.android.DataBinderMapperImpl());
    }
}
