/*
 * Registers the app module's generated mapper, so layout lookups resolve through the merged
 * mapper.
 */
package androidx.databinding;

/**
 * The mapper the data-binding runtime loads by this name: it merges the app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ellevo.urdu.DataBinderMapperImpl());
  }
}
