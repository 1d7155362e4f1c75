package com.valdaza.billing;

/**
 * Part of the stand-in for the in-app billing service (not rebuilt here).
 */
public enum ResponseCode {
	RESULT_OK,
	RESULT_USER_CANCELED,
	RESULT_ERROR
}
