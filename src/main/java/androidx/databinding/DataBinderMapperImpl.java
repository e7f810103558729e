/*
 * Data binding's root mapper; constructing it merges in
 * com.garvedex.abookpro.DataBinderMapperImpl.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new com.garvedex.abookpro.DataBinderMapperImpl());
  }
}
