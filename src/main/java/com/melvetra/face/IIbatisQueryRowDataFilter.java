package com.melvetra.face;

/**
 * 查询行数据过滤（标记接口）
 */
public interface IIbatisQueryRowDataFilter {
}
