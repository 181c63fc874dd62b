/*
 * Merges the two UI modules' binding mappers into the single mapper that the data-binding runtime
 * queries.
 */
package androidx.databinding;

/**
 * 各模块布局到绑定类的映射（数据绑定编译器在应用中生成的汇总）
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.baijiayun.liveshow.ui.DataBinderMapperImpl());
        addMapper(new com.baijiayun.live.ui.DataBinderMapperImpl());
    }
}
