/*
 * Public constant int arrays of attribute ids, one per widget kind; nothing in this class reads
 * them. Within each array the values rise strictly, and an entry's index is its position, so
 * inserting or removing one shifts every later index.
 */
package com.valdaza.apps;

public final class StyleableAttrs {
	/**
	 * Eight entries; 0x7f010018 and 0x7f01001a reappear in pagerAttrs.
	 */
	public static final int[] bannerAttrs = {
		0x010100c4, 0x7f010018, 0x7f01001a, 0x7f01001c,
		0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020
	};
	/**
	 * Its 0x7f010019 also opens labelAttrs and sits third in imageAttrs.
	 */
	public static final int[] pagerAttrs = {
		0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b,
		0x7f010021, 0x7f010022
	};
	/**
	 * Nineteen entries, whose first five equal tabAttrs in the same order.
	 */
	public static final int[] slidingAttrs = {
		0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033,
		0x7f010034, 0x7f010035, 0x7f010078, 0x7f010079,
		0x7f01007a, 0x7f01007b, 0x7f01007c, 0x7f01007d,
		0x7f01007e, 0x7f01007f, 0x7f010080, 0x7f010081,
		0x7f010082, 0x7f010083, 0x7f010084
	};
	public static final int[] rangeAttrs = {
		0x0101013f
	};
	public static final int[] tabAttrs = {
		0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033,
		0x7f010034
	};
	public static final int[] frameAttrs = {
		0x010100d4, 0x7f01008d, 0x7f01008e
	};
	/**
	 * Shares five of its six values with listAttrs; 0x010101e0 is the one listAttrs lacks.
	 */
	public static final int[] gradientAttrs = {
		0x0101000e, 0x010100d0, 0x01010194, 0x010101de,
		0x010101df, 0x010101e0
	};
	/**
	 * Seventeen entries, none of them in the 0x7f range.
	 */
	public static final int[] listAttrs = {
		0x01010002, 0x0101000e, 0x010100d0, 0x01010106,
		0x01010194, 0x010101de, 0x010101df, 0x010101e1,
		0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5,
		0x0101026f, 0x010102d9, 0x010102fb, 0x010102fc,
		0x01010389
	};
	/**
	 * Eight consecutive ids, 0x7f010085 through 0x7f01008c.
	 */
	public static final int[] stepperAttrs = {
		0x7f010085, 0x7f010086, 0x7f010087,
		0x7f010088, 0x7f010089, 0x7f01008a,
		0x7f01008b, 0x7f01008c
	};
	public static final int[] toggleAttrs = {
		0x0101011f, 0x01010220, 0x01010264, 0x7f01008f,
		0x7f010090
	};
	public static final int[] viewAttrs = {
		0x010100af, 0x01010175, 0x01010176, 0x0101017b,
		0x01010262, 0x010102ac, 0x010102ad, 0x010103fd
	};
	/**
	 * Sixty-seven entries: 0x01010057 followed by the unbroken run 0x7f010036 through 0x7f010077.
	 */
	public static final int[] menuAttrs = {
		0x01010057, 0x7f010036, 0x7f010037,
		0x7f010038, 0x7f010039, 0x7f01003a,
		0x7f01003b, 0x7f01003c, 0x7f01003d,
		0x7f01003e, 0x7f01003f, 0x7f010040,
		0x7f010041, 0x7f010042, 0x7f010043,
		0x7f010044, 0x7f010045, 0x7f010046,
		0x7f010047, 0x7f010048, 0x7f010049,
		0x7f01004a, 0x7f01004b, 0x7f01004c,
		0x7f01004d, 0x7f01004e, 0x7f01004f,
		0x7f010050, 0x7f010051, 0x7f010052,
		0x7f010053, 0x7f010054, 0x7f010055,
		0x7f010056, 0x7f010057, 0x7f010058,
		0x7f010059, 0x7f01005a, 0x7f01005b,
		0x7f01005c, 0x7f01005d, 0x7f01005e,
		0x7f01005f, 0x7f010060,
		0x7f010061, 0x7f010062,
		0x7f010063, 0x7f010064,
		0x7f010065, 0x7f010066,
		0x7f010067, 0x7f010068,
		0x7f010069, 0x7f01006a,
		0x7f01006b, 0x7f01006c, 0x7f01006d,
		0x7f01006e, 0x7f01006f, 0x7f010070,
		0x7f010071, 0x7f010072,
		0x7f010073, 0x7f010074,
		0x7f010075, 0x7f010076,
		0x7f010077
	};
	public static final int[] chipAttrs = {
		0x010100da
	};
	public static final int[] imageAttrs = {
		0x01010095, 0x01010098, 0x7f010019,
		0x7f010023, 0x7f010024, 0x7f010025,
		0x7f010026, 0x7f010027, 0x7f010028,
		0x7f010029, 0x7f01002a, 0x7f01002b,
		0x7f01002c
	};
	public static final int[] labelAttrs = {
		0x7f010019, 0x7f01002d, 0x7f01002e,
		0x7f01002f
	};
	public static final int[] badgeAttrs = {
		0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016,
		0x7f010017
	};
}
