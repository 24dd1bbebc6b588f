package com.dorrotor.license;

/**
 * <p>Marker interface: the guarded licensing methods only accept callers
 * that implement it.
 * </p>
 * 
 */
public interface EFF3D64F_C866_4cbb_8236_4436C13C68B7 {
}
