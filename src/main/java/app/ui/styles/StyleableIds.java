/*
 * Holds fixed tables of integer attribute IDs, one public int array per group, each followed by
 * int constants that give positions inside that array. Nothing is computed at run time: a caller
 * reads group[indexConstant] to get one ID, so themeAttrIds[themeAttr3] yields 2130968989. An
 * index is meaningful only against the array it is named after, because the same ID often appears
 * in several arrays at different positions. Every array lists its IDs in ascending numeric order.
 * The class has only static fields, so it carries no instance state and needs no order of calls.
 */
package app.ui.styles;

/**
 * Style attribute resource IDs. Each array is followed by the indices
 * of its entries, named after the array and the position they point to.
 */
public final class StyleableIds {
    
    // Theme Attributes
    public static final int[] themeAttrIds = new int[]{
        16842964,
        16843919,
        16844096,
        2130968989,
        2130969017,
        2130969246,
        2130969247,
        2130969570,
    };
    /**
     * Each constant equals its own position, so themeAttrIds[themeAttr7] is the last of the eight
     * entries, 2130969570. Inserting an ID in the middle of an array moves every later entry up by
     * one, and every constant from that point on would then point at a different ID.
     */
    public static final int themeAttr0 = 0;
    public static final int themeAttr1 = 1;
    public static final int themeAttr2 = 2;
    public static final int themeAttr3 = 3;
    public static final int themeAttr4 = 4;
    public static final int themeAttr5 = 5;
    public static final int themeAttr6 = 6;
    public static final int themeAttr7 = 7;

    // Icon Attributes
    public static final int[] iconAttrIds = new int[]{
        2130969243,
        2130969244,
    };
    /**
     * Two entries, so only 0 and 1 are valid; iconAttrIds[iconAttr1] is 2130969244, and any larger
     * index throws ArrayIndexOutOfBoundsException.
     */
    public static final int iconAttr0 = 0;
    public static final int iconAttr1 = 1;

    // Padding Attributes
    public static final int[] paddingAttrIds = new int[]{
        2130968656,
        2130968666,
        2130968668,
        2130969104,
        2130969300,
        2130969385,
        2130969749,
    };
    /**
     * Seven entries, indices 0 through 6; paddingAttrIds[paddingAttr3] is 2130969104, and none of
     * the seven IDs appears in any other array of this class.
     */
    public static final int paddingAttr0 = 0;
    public static final int paddingAttr1 = 1;
    public static final int paddingAttr2 = 2;
    public static final int paddingAttr3 = 3;
    public static final int paddingAttr4 = 4;
    public static final int paddingAttr5 = 5;
    public static final int paddingAttr6 = 6;

    // Text Attributes
    public static final int[] textAttrIds = new int[]{
        16843039,
        16843840,
        2130968664,
        2130968678,
        2130968679,
        2130968680,
        2130968681,
        2130968682,
        2130968684,
        2130968685,
        2130968686,
        2130969081,
        2130969399,
        2130969401,
        2130969402,
        2130969405,
        2130969508,
        2130969511,
    };
    /**
     * The array holds 18 IDs but the constants stop at 16, so the last entry, 2130969511 at
     * position 17, has no name here. Position 16 holds 2130969508, the same ID that rippleAttrIds
     * keeps at 0, which shows why an index must only be used with its own array.
     */
    public static final int textAttr0 = 0;
    public static final int textAttr1 = 1;
    public static final int textAttr2 = 2;
    public static final int textAttr3 = 3;
    public static final int textAttr4 = 4;
    public static final int textAttr5 = 5;
    public static final int textAttr6 = 6;
    public static final int textAttr7 = 7;
    public static final int textAttr8 = 8;
    public static final int textAttr9 = 9;
    public static final int textAttr10 = 10;
    public static final int textAttr11 = 11;
    public static final int textAttr12 = 12;
    public static final int textAttr13 = 13;
    public static final int textAttr14 = 14;
    public static final int textAttr15 = 15;
    public static final int textAttr16 = 16;

    // Dialog Attributes
    public static final int[] dialogAttrIds = new int[]{
        16843071,
        16843072,
        2130968724,
        2130968725,
        2130968726,
        2130968728,
        2130968729,
        2130968730,
        2130968889,
        2130968890,
        2130968892,
        2130968893,
        2130968895,
    };
    /**
     * The only named position in this thirteen-entry array; dialogAttrIds[3] is 2130968725.
     * dialogAttr3 and materialAttr3 both equal 3 yet select different IDs, since
     * materialAttrIds[3] is 16843071, which this array keeps at position 0.
     */
    public static final int dialogAttr3 = 3;

    // View Attributes
    public static final int[] viewAttrIds = new int[]{
        16842804,
        16842901,
        16842904,
        16842923,
        16843039,
        16843087,
        16843237,
        2130968795,
        2130968796,
        2130968799,
        2130968800,
        2130968802,
        2130968803,
        2130968804,
        2130968806,
        2130968807,
        2130968808,
        2130968809,
        2130968810,
        2130968811,
        2130968812,
        2130968817,
        2130968818,
        2130968819,
        2130968821,
        2130968836,
        2130968837,
        2130968838,
        2130968839,
        2130968840,
        2130968841,
        2130968842,
        2130969004,
        2130969093,
        2130969107,
        2130969112,
        2130969481,
        2130969508,
        2130969511,
        2130969519,
        2130969660,
        2130969669,
    };
    /**
     * 42 entries with constants for 0 to 41 except 38, where 2130969511 sits.
     * viewAttrIds[viewAttr4] is 16843039, an ID that also sits at textAttr0, scrollAttr2,
     * borderAttr0 and materialAttr2.
     */
    public static final int viewAttr0 = 0;
    public static final int viewAttr1 = 1;
    public static final int viewAttr2 = 2;
    public static final int viewAttr3 = 3;
    public static final int viewAttr4 = 4;
    public static final int viewAttr5 = 5;
    public static final int viewAttr6 = 6;
    public static final int viewAttr7 = 7;
    public static final int viewAttr8 = 8;
    public static final int viewAttr9 = 9;
    public static final int viewAttr10 = 10;
    public static final int viewAttr11 = 11;
    public static final int viewAttr12 = 12;
    public static final int viewAttr13 = 13;
    public static final int viewAttr14 = 14;
    public static final int viewAttr15 = 15;
    public static final int viewAttr16 = 16;
    public static final int viewAttr17 = 17;
    public static final int viewAttr18 = 18;
    public static final int viewAttr19 = 19;
    public static final int viewAttr20 = 20;
    public static final int viewAttr21 = 21;
    public static final int viewAttr22 = 22;
    public static final int viewAttr23 = 23;
    public static final int viewAttr24 = 24;
    public static final int viewAttr25 = 25;
    public static final int viewAttr26 = 26;
    public static final int viewAttr27 = 27;
    public static final int viewAttr28 = 28;
    public static final int viewAttr29 = 29;
    public static final int viewAttr30 = 30;
    public static final int viewAttr31 = 31;
    public static final int viewAttr32 = 32;
    public static final int viewAttr33 = 33;
    public static final int viewAttr34 = 34;
    public static final int viewAttr35 = 35;
    public static final int viewAttr36 = 36;
    public static final int viewAttr37 = 37;
    public static final int viewAttr39 = 39;
    public static final int viewAttr40 = 40;
    public static final int viewAttr41 = 41;

    // Button Attributes
    public static final int[] buttonAttrIds = new int[]{
        2130968794,
        2130968813,
        2130968814,
        2130968815,
        2130969505,
        2130969536,
        2130969538,
    };
    /**
     * Seven entries; buttonAttrIds[buttonAttr4] and [buttonAttr6] hold 2130969505 and 2130969538,
     * the same two IDs that gridAttrIds keeps at positions 1 and 2.
     */
    public static final int buttonAttr0 = 0;
    public static final int buttonAttr1 = 1;
    public static final int buttonAttr2 = 2;
    public static final int buttonAttr3 = 3;
    public static final int buttonAttr4 = 4;
    public static final int buttonAttr5 = 5;
    public static final int buttonAttr6 = 6;

    // Toolbar Attributes
    public static final int[] toolbarAttrIds = new int[]{
        2130968832,
        2130968835,
    };
    /**
     * toolbarAttrIds[toolbarAttr1] is 2130968835; any index above 1 is out of range.
     */
    public static final int toolbarAttr0 = 0;
    public static final int toolbarAttr1 = 1;

    // Tab Attributes
    public static final int[] tabAttrIds = new int[]{
        2130968833,
        2130969292,
        2130969506,
    };
    /**
     * tabAttrIds[tabAttr1] is 2130969292, which is also the single entry of dividerAttrIds, where
     * the same ID sits at position 0 instead.
     */
    public static final int tabAttr0 = 0;
    public static final int tabAttr1 = 1;
    public static final int tabAttr2 = 2;

    // Chip Attributes
    public static final int[] chipAttrIds = new int[]{
        2130969181,
        2130969182,
    };
    /**
     * chipAttrIds[chipAttr0] is 2130969181 and [chipAttr1] is 2130969182; the array has no entry
     * beyond index 1.
     */
    public static final int chipAttr0 = 0;
    public static final int chipAttr1 = 1;

    // Card Attributes
    public static final int[] cardAttrIds = new int[]{
        2130968676,
        2130968677,
    };
    /**
     * cardAttrIds[cardAttr0] is 2130968676, which is also the only entry of badgeAttrIds, so
     * cardAttr0 and badgeAttr0 both equal 0 and both read that ID from their own arrays.
     */
    public static final int cardAttr0 = 0;
    public static final int cardAttr1 = 1;

    // Badge Attributes
    public static final int[] badgeAttrIds = new int[]{
        2130968676,
    };
    /**
     * With a single entry, 0 is the only valid index.
     */
    public static final int badgeAttr0 = 0;

    // Slider Attributes
    public static final int[] sliderAttrIds = new int[]{
        2130969156,
        2130969250,
    };
    /**
     * sliderAttrIds[sliderAttr1] is 2130969250; both entries are above those of chipAttrIds, and
     * neither appears elsewhere.
     */
    public static final int sliderAttr0 = 0;
    public static final int sliderAttr1 = 1;

    // Switch Attributes
    public static final int[] switchAttrIds = new int[]{
        16843017,
        16843264,
        2130969077,
    };
    /**
     * switchAttrIds[switchAttr2] is 2130969077; the first two entries, 16843017 and 16843264,
     * appear in no other array of this class.
     */
    public static final int switchAttr0 = 0;
    public static final int switchAttr1 = 1;
    public static final int switchAttr2 = 2;

    // Menu Attributes
    public static final int[] menuAttrIds = new int[]{
        2130968657,
        2130968658,
        2130968659,
        2130968660,
    };
    /**
     * Four consecutive IDs, 2130968657 through 2130968660, so menuAttrN here maps to 2130968657
     * plus N; for menuAttr2 that gives 2130968659.
     */
    public static final int menuAttr0 = 0;
    public static final int menuAttr1 = 1;
    public static final int menuAttr2 = 2;
    public static final int menuAttr3 = 3;

    // Search Attributes
    public static final int[] searchAttrIds = new int[]{
        16843296,
    };
    /**
     * The single entry 16843296 sits at index 0, the only valid position.
     */
    public static final int searchAttr0 = 0;

    // List Attributes
    public static final int[] listAttrIds = new int[]{
        16842964,
        16843191,
        16843192,
        16843193,
        16843194,
        16843237,
        2130968664,
        2130968665,
        2130968906,
        2130968989,
        2130969106,
        2130969108,
        2130969109,
        2130969110,
        2130969113,
        2130969114,
        2130969481,
        2130969508,
        2130969511,
        2130969572,
        2130969573,
    };
    /**
     * 21 entries, with constants for 0 to 16, 19 and 20; positions 17 and 18 hold 2130969508 and
     * 2130969511. Positions 1 to 4, 16843191 to 16843194, repeat spinnerAttrIds 0 to 3, so
     * listAttr1 and spinnerAttr0 point at the same ID 16843191 with different index values.
     */
    public static final int listAttr0 = 0;
    public static final int listAttr1 = 1;
    public static final int listAttr2 = 2;
    public static final int listAttr3 = 3;
    public static final int listAttr4 = 4;
    public static final int listAttr5 = 5;
    public static final int listAttr6 = 6;
    public static final int listAttr7 = 7;
    public static final int listAttr8 = 8;
    public static final int listAttr9 = 9;
    public static final int listAttr10 = 10;
    public static final int listAttr11 = 11;
    public static final int listAttr12 = 12;
    public static final int listAttr13 = 13;
    public static final int listAttr14 = 14;
    public static final int listAttr15 = 15;
    public static final int listAttr16 = 16;
    public static final int listAttr19 = 19;
    public static final int listAttr20 = 20;

    // Grid Attributes
    public static final int[] gridAttrIds = new int[]{
        2130968793,
        2130969505,
        2130969538,
    };
    /**
     * gridAttrIds[gridAttr0] is 2130968793; its other two IDs reappear in buttonAttrIds at
     * positions 4 and 6, so a grid index cannot be reused against that array.
     */
    public static final int gridAttr0 = 0;
    public static final int gridAttr1 = 1;
    public static final int gridAttr2 = 2;

    // Progress Attributes
    public static final int[] progressAttrIds = new int[]{
        16843277,
        2130968936,
        2130968937,
        2130968938,
        2130968939,
        2130969383,
        2130969464,
        2130969788,
        2130969789,
        2130969790,
    };
    /**
     * Ten entries with constants for 1 to 4 and 6 to 9, leaving 16843277 at position 0 and
     * 2130969383 at 5 without names. progressAttrIds[progressAttr4] is 2130968939, the last of
     * four consecutive IDs starting at index 1.
     */
    public static final int progressAttr1 = 1;
    public static final int progressAttr2 = 2;
    public static final int progressAttr3 = 3;
    public static final int progressAttr4 = 4;
    public static final int progressAttr6 = 6;
    public static final int progressAttr7 = 7;
    public static final int progressAttr8 = 8;
    public static final int progressAttr9 = 9;

    // Spinner Attributes
    public static final int[] spinnerAttrIds = new int[]{
        16843191,
        16843192,
        16843193,
        16843194,
        2130969140,
        2130969149,
        2130969150,
        2130969157,
        2130969158,
        2130969162,
    };
    /**
     * Indices 0 to 9 each have a constant; spinnerAttrIds[spinnerAttr5] is 2130969149, which
     * scrollAttrIds holds at position 11, and 2130969162 at spinnerAttr9 sits at scrollAttr19.
     */
    public static final int spinnerAttr0 = 0;
    public static final int spinnerAttr1 = 1;
    public static final int spinnerAttr2 = 2;
    public static final int spinnerAttr3 = 3;
    public static final int spinnerAttr4 = 4;
    public static final int spinnerAttr5 = 5;
    public static final int spinnerAttr6 = 6;
    public static final int spinnerAttr7 = 7;
    public static final int spinnerAttr8 = 8;
    public static final int spinnerAttr9 = 9;

    // Fab Attributes
    public static final int[] fabAttrIds = new int[]{
        16843237,
        2130968727,
        2130968795,
        2130968797,
        2130968798,
        2130968799,
        2130969481,
        2130969508,
        2130969511,
        2130969566,
        2130969572,
        2130969573,
    };
    /**
     * Twelve entries; constants cover 0 to 6, 10 and 11, so 2130969508, 2130969511 and 2130969566
     * at positions 7 to 9 have no name here. fabAttrIds[fabAttr10] is 2130969572, which
     * listAttrIds keeps at position 19.
     */
    public static final int fabAttr0 = 0;
    public static final int fabAttr1 = 1;
    public static final int fabAttr2 = 2;
    public static final int fabAttr3 = 3;
    public static final int fabAttr4 = 4;
    public static final int fabAttr5 = 5;
    public static final int fabAttr6 = 6;
    public static final int fabAttr10 = 10;
    public static final int fabAttr11 = 11;

    // Image Attributes
    public static final int[] imageAttrIds = new int[]{
        2130968721,
        2130969744,
    };
    /**
     * Holds 2130968721 and 2130969744, the same two IDs in the same order as drawableAttrIds, so
     * imageAttrN and drawableAttrN pick out equal values.
     */
    public static final int imageAttr0 = 0;
    public static final int imageAttr1 = 1;

    // Drawable Attributes
    public static final int[] drawableAttrIds = new int[]{
        2130968721,
        2130969744,
    };
    /**
     * Two entries at 0 and 1, matching the image group; each of the two arrays is built from its
     * own literal, so editing one leaves the other unchanged.
     */
    public static final int drawableAttr0 = 0;
    public static final int drawableAttr1 = 1;

    // Ripple Attributes
    public static final int[] rippleAttrIds = new int[]{
        2130969508,
        2130969511,
    };
    /**
     * rippleAttrIds[rippleAttr0] is 2130969508 and [rippleAttr1] is 2130969511; the pair also sits
     * in textAttrIds, viewAttrIds, listAttrIds, fabAttrIds, scrollAttrIds and materialAttrIds,
     * each time as neighbours but at positions that differ from array to array.
     */
    public static final int rippleAttr0 = 0;
    public static final int rippleAttr1 = 1;

    // Check Attributes
    public static final int[] checkAttrIds = new int[]{
        16843958,
        16844159,
        2130969249,
    };
    /**
     * checkAttrIds[checkAttr1] is 16844159 and [checkAttr2] is 2130969249; radioAttrIds holds the
     * same two IDs at the same positions, while index 0 differs, 16843958 here.
     */
    public static final int checkAttr0 = 0;
    public static final int checkAttr1 = 1;
    public static final int checkAttr2 = 2;

    // Radio Attributes
    public static final int[] radioAttrIds = new int[]{
        16842804,
        16844159,
        2130969249,
    };
    /**
     * radioAttrIds[radioAttr0] is 16842804, an ID that viewAttrIds and sheetAttrIds also keep at
     * position 0.
     */
    public static final int radioAttr0 = 0;
    public static final int radioAttr1 = 1;
    public static final int radioAttr2 = 2;

    // Nav Attributes
    public static final int[] navAttrIds = new int[]{
        2130969376,
        2130969577,
        2130969696,
    };
    /**
     * navAttrIds[navAttr2] is 2130969696; none of its three IDs appears in another array of this
     * class.
     */
    public static final int navAttr0 = 0;
    public static final int navAttr1 = 1;
    public static final int navAttr2 = 2;

    // Scroll Attributes
    public static final int[] scrollAttrIds = new int[]{
        16842964,
        16842973,
        16843039,
        2130968989,
        2130969086,
        2130969139,
        2130969141,
        2130969143,
        2130969144,
        2130969145,
        2130969146,
        2130969149,
        2130969150,
        2130969151,
        2130969152,
        2130969153,
        2130969154,
        2130969155,
        2130969159,
        2130969162,
        2130969324,
        2130969508,
        2130969511,
    };
    /**
     * 23 entries with constants for 0 to 20; positions 21 and 22 hold 2130969508 and 2130969511.
     * scrollAttrIds[scrollAttr0] is 16842964, also the first entry of themeAttrIds and
     * listAttrIds.
     */
    public static final int scrollAttr0 = 0;
    public static final int scrollAttr1 = 1;
    public static final int scrollAttr2 = 2;
    public static final int scrollAttr3 = 3;
    public static final int scrollAttr4 = 4;
    public static final int scrollAttr5 = 5;
    public static final int scrollAttr6 = 6;
    public static final int scrollAttr7 = 7;
    public static final int scrollAttr8 = 8;
    public static final int scrollAttr9 = 9;
    public static final int scrollAttr10 = 10;
    public static final int scrollAttr11 = 11;
    public static final int scrollAttr12 = 12;
    public static final int scrollAttr13 = 13;
    public static final int scrollAttr14 = 14;
    public static final int scrollAttr15 = 15;
    public static final int scrollAttr16 = 16;
    public static final int scrollAttr17 = 17;
    public static final int scrollAttr18 = 18;
    public static final int scrollAttr19 = 19;
    public static final int scrollAttr20 = 20;

    // Divider Attributes
    public static final int[] dividerAttrIds = new int[]{
        2130969292,
    };
    /**
     * dividerAttrIds[dividerAttr0] is 2130969292, the ID that tabAttrIds holds at position 1.
     */
    public static final int dividerAttr0 = 0;

    // Hint Attributes
    public static final int[] hintAttrIds = new int[]{
        2130969135,
    };
    /**
     * Single entry 2130969135; 0 is the only valid index.
     */
    public static final int hintAttr0 = 0;

    // Error Attributes
    public static final int[] errorAttrIds = new int[]{
        2130968683,
    };
    /**
     * Single entry 2130968683, found in no other array here.
     */
    public static final int errorAttr0 = 0;

    // Shape Attributes
    public static final int[] shapeAttrIds = new int[]{
        2130968901,
        2130968902,
        2130968903,
        2130968904,
        2130968905,
        2130968907,
        2130968908,
        2130968909,
        2130968910,
        2130968911,
    };
    /**
     * Ten entries in two runs, 2130968901 to 2130968905 at indices 0 to 4 and 2130968907 to
     * 2130968911 at 5 to 9, so shapeAttr5 reads 2130968907 rather than 2130968906.
     */
    public static final int shapeAttr0 = 0;
    public static final int shapeAttr1 = 1;
    public static final int shapeAttr2 = 2;
    public static final int shapeAttr3 = 3;
    public static final int shapeAttr4 = 4;
    public static final int shapeAttr5 = 5;
    public static final int shapeAttr6 = 6;
    public static final int shapeAttr7 = 7;
    public static final int shapeAttr8 = 8;
    public static final int shapeAttr9 = 9;

    // Border Attributes
    public static final int[] borderAttrIds = new int[]{
        16843039,
        2130968613,
        2130968637,
        2130968661,
        2130968664,
        2130968665,
        2130968989,
        2130969298,
    };
    /**
     * Eight entries, indices 0 to 7; borderAttrIds[borderAttr6] is 2130968989, the same ID as
     * themeAttr3 and listAttr9, and scrollAttrIds holds it at position 3.
     */
    public static final int borderAttr0 = 0;
    public static final int borderAttr1 = 1;
    public static final int borderAttr2 = 2;
    public static final int borderAttr3 = 3;
    public static final int borderAttr4 = 4;
    public static final int borderAttr5 = 5;
    public static final int borderAttr6 = 6;
    public static final int borderAttr7 = 7;

    // Motion Attributes
    public static final int[] motionAttrIds = new int[]{
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130969065,
        2130969074,
        2130969630,
        2130969664,
    };
    /**
     * 16 entries with constants for 0 to 10, 12 and 14; positions 11, 13 and 15 hold 16844165,
     * 2130969074 and 2130969664. motionAttrIds[motionAttr0] is 16842901, which viewAttrIds keeps
     * at position 1.
     */
    public static final int motionAttr0 = 0;
    public static final int motionAttr1 = 1;
    public static final int motionAttr2 = 2;
    public static final int motionAttr3 = 3;
    public static final int motionAttr4 = 4;
    public static final int motionAttr5 = 5;
    public static final int motionAttr6 = 6;
    public static final int motionAttr7 = 7;
    public static final int motionAttr8 = 8;
    public static final int motionAttr9 = 9;
    public static final int motionAttr10 = 10;
    public static final int motionAttr12 = 12;
    public static final int motionAttr14 = 14;

    // Tooltip Attributes
    public static final int[] tooltipAttrIds = new int[]{
        2130969662,
    };
    /**
     * Single entry 2130969662, so tooltipAttrIds[tooltipAttr0] is its only lookup.
     */
    public static final int tooltipAttr0 = 0;

    // Material Attributes
    public static final int[] materialAttrIds = new int[]{
        16842766,
        16842906,
        16843039,
        16843071,
        16843088,
        2130968696,
        2130968697,
        2130968698,
        2130968699,
        2130968700,
        2130968701,
        2130968702,
        2130968703,
        2130968704,
        2130968705,
        2130968706,
        2130968912,
        2130968913,
        2130968914,
        2130968915,
        2130968916,
        2130968917,
        2130968996,
        2130968997,
        2130968998,
        2130968999,
        2130969000,
        2130969001,
        2130969008,
        2130969009,
        2130969010,
        2130969011,
        2130969012,
        2130969013,
        2130969014,
        2130969018,
        2130969088,
        2130969089,
        2130969090,
        2130969091,
        2130969098,
        2130969099,
        2130969100,
        2130969101,
        2130969409,
        2130969410,
        2130969411,
        2130969412,
        2130969413,
        2130969423,
        2130969424,
        2130969425,
        2130969449,
        2130969450,
        2130969451,
        2130969508,
        2130969511,
        2130969558,
        2130969559,
        2130969560,
        2130969561,
        2130969562,
        2130969581,
        2130969582,
        2130969583,
    };
    /**
     * The largest array, 65 entries; constants run 0 to 64 except 55 and 56, which hold 2130969508
     * and 2130969511. materialAttrIds[materialAttr5] is 2130968696, the first of eleven
     * consecutive IDs ending at 2130968706 under materialAttr15.
     */
    public static final int materialAttr0 = 0;
    public static final int materialAttr1 = 1;
    public static final int materialAttr2 = 2;
    public static final int materialAttr3 = 3;
    public static final int materialAttr4 = 4;
    public static final int materialAttr5 = 5;
    public static final int materialAttr6 = 6;
    public static final int materialAttr7 = 7;
    public static final int materialAttr8 = 8;
    public static final int materialAttr9 = 9;
    public static final int materialAttr10 = 10;
    public static final int materialAttr11 = 11;
    public static final int materialAttr12 = 12;
    public static final int materialAttr13 = 13;
    public static final int materialAttr14 = 14;
    public static final int materialAttr15 = 15;
    public static final int materialAttr16 = 16;
    public static final int materialAttr17 = 17;
    public static final int materialAttr18 = 18;
    public static final int materialAttr19 = 19;
    public static final int materialAttr20 = 20;
    public static final int materialAttr21 = 21;
    public static final int materialAttr22 = 22;
    public static final int materialAttr23 = 23;
    public static final int materialAttr24 = 24;
    public static final int materialAttr25 = 25;
    public static final int materialAttr26 = 26;
    public static final int materialAttr27 = 27;
    public static final int materialAttr28 = 28;
    public static final int materialAttr29 = 29;
    public static final int materialAttr30 = 30;
    public static final int materialAttr31 = 31;
    public static final int materialAttr32 = 32;
    public static final int materialAttr33 = 33;
    public static final int materialAttr34 = 34;
    public static final int materialAttr35 = 35;
    public static final int materialAttr36 = 36;
    public static final int materialAttr37 = 37;
    public static final int materialAttr38 = 38;
    public static final int materialAttr39 = 39;
    public static final int materialAttr40 = 40;
    public static final int materialAttr41 = 41;
    public static final int materialAttr42 = 42;
    public static final int materialAttr43 = 43;
    public static final int materialAttr44 = 44;
    public static final int materialAttr45 = 45;
    public static final int materialAttr46 = 46;
    public static final int materialAttr47 = 47;
    public static final int materialAttr48 = 48;
    public static final int materialAttr49 = 49;
    public static final int materialAttr50 = 50;
    public static final int materialAttr51 = 51;
    public static final int materialAttr52 = 52;
    public static final int materialAttr53 = 53;
    public static final int materialAttr54 = 54;
    public static final int materialAttr57 = 57;
    public static final int materialAttr58 = 58;
    public static final int materialAttr59 = 59;
    public static final int materialAttr60 = 60;
    public static final int materialAttr61 = 61;
    public static final int materialAttr62 = 62;
    public static final int materialAttr63 = 63;
    public static final int materialAttr64 = 64;

    // Bottom Sheet Attributes
    public static final int[] sheetAttrIds = new int[]{
        16842804,
        2130969002,
        2130969003,
    };
    /**
     * sheetAttrIds[sheetAttr1] and [sheetAttr2] are 2130969002 and 2130969003, found in no other
     * array; materialAttrIds stops one short of them at 2130969001 under materialAttr27.
     */
    public static final int sheetAttr0 = 0;
    public static final int sheetAttr1 = 1;
    public static final int sheetAttr2 = 2;

}
