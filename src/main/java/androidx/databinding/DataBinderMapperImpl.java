package androidx.databinding;

/**
 * The application's merged mapper, the one DataBindingUtil loads: it joins this module's mapper
 * (and, through its dependencies, the base adapters mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.rallator.pyramidchain.DataBinderMapperImpl());
  }
}
