package androidx.databinding;

/** The merged mapper that DataBindingUtil loads: the app's bindings and the libraries'. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new easy.launcher.DataBinderMapperImpl());
    }
}
