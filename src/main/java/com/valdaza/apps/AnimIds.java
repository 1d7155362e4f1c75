package com.valdaza.apps;

/**
 * Fixed anim ids, pinned in res/values/public.xml. If the anims change, these must be kept equal
 * to the resource ids by hand.
 */
public final class AnimIds {
	public static final int fadeIn = 0x7f040000;
	public static final int fadeOut = 0x7f040001;
	public static final int growIn = 0x7f04000a;
}
