package com.melvetra.core.common;

/**
 * 通用常量：参数检测（ParameterConst）之上的一层，成员全部继承。
 */
public class GeneConst extends ParameterConst {
}
