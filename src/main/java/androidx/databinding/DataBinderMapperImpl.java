package androidx.databinding;

/** The app's root binding mapper, as the binding compiler generates it: DataBindingUtil looks it up by this name. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new pl.com.bravivex.mobilenet.DataBinderMapperImpl());
    }
}
