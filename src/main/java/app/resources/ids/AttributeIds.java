/*
 * Holds fixed integer data with no methods and no state beyond its fields: scalar int constants
 * and int arrays. The scalars come in runs that mostly climb by one, skip a few values, and then
 * restart at zero or at another base, so the same number appears under many names. Each array is
 * in strictly ascending order, so it has no repeated entries. Where an array has both 0x0101xxxx
 * and 0x7f04xxxx entries, all of the first kind come before all of the second. All fields are
 * public, static and final, set once when the class initializes.
 */
package app.resources.ids;

/**
	<p>
	Attribute identifiers definitions.
*/

public final class AttributeIds
{
	/**
	 * Each scalar is a compile-time constant, so javac copies its value into every class that
	 * reads it. After changing a value, recompile those readers, or they keep the old number.
	 * Values are not unique across the class: 0 alone is held by attrIdb, attrIdU0, attrIdT2,
	 * attrIdG4, attrIdS4, attrIdb6 and others, so a value cannot be mapped back to one name. This
	 * first run goes 0x1E, 0x1F, 0x20, 0x21 (30 to 33), then skips 0x22 and ends at 0x23 (35).
	 */
	public static final int attrIdA = 0x0000001E;
	public static final int attrIdB = 0x0000001F;
	public static final int attrIdC = 0x00000020;
	public static final int attrIdD = 0x00000021;
	public static final int attrIdE = 0x00000023;
	/**
	 * From attrIdF through attrIda0 the values climb by one with no gap, from 0x36 (54) to 0x4B
	 * (75), giving 22 consecutive numbers. The names wrap from attrIdZ to attrIda0 rather than
	 * continuing in capitals.
	 */
	public static final int attrIdF = 0x00000036;
	public static final int attrIdG = 0x00000037;
	public static final int attrIdH = 0x00000038;
	public static final int attrIdI = 0x00000039;
	public static final int attrIdJ = 0x0000003A;
	public static final int attrIdK = 0x0000003B;
	public static final int attrIdL = 0x0000003C;
	public static final int attrIdM = 0x0000003D;
	public static final int attrIdN = 0x0000003E;
	public static final int attrIdO = 0x0000003F;
	public static final int attrIdP = 0x00000040;
	public static final int attrIdQ = 0x00000041;
	public static final int attrIdR = 0x00000042;
	public static final int attrIdS = 0x00000043;
	public static final int attrIdT = 0x00000044;
	public static final int attrIdU = 0x00000045;
	public static final int attrIdV = 0x00000046;
	public static final int attrIdW = 0x00000047;
	public static final int attrIdX = 0x00000048;
	public static final int attrIdY = 0x00000049;
	public static final int attrIdZ = 0x0000004A;
	public static final int attrIda0 = 0x0000004B;
	/**
	 * Restarts at zero. attrIdb to attrIdj are 0 to 8. attrIdk jumps to 0x0D, skipping 9 to 12,
	 * and the run reaches 0x1A (26) at attrIdx. attrIdy and attrIdz then skip 0x1B to hold 0x1C
	 * and 0x1D.
	 */
	public static final int attrIdb = 0x00000000;
	public static final int attrIdc = 0x00000001;
	public static final int attrIdd = 0x00000002;
	public static final int attrIde = 0x00000003;
	public static final int attrIdf = 0x00000004;
	public static final int attrIdg = 0x00000005;
	public static final int attrIdh = 0x00000006;
	public static final int attrIdi = 0x00000007;
	public static final int attrIdj = 0x00000008;
	public static final int attrIdk = 0x0000000D;
	public static final int attrIdl = 0x0000000E;
	public static final int attrIdm = 0x0000000F;
	public static final int attrIdn = 0x00000010;
	public static final int attrIdo = 0x00000011;
	public static final int attrIdp = 0x00000012;
	public static final int attrIdq = 0x00000013;
	public static final int attrIdr = 0x00000014;
	public static final int attrIds = 0x00000015;
	public static final int attrIdt = 0x00000016;
	public static final int attrIdu = 0x00000017;
	public static final int attrIdv = 0x00000018;
	public static final int attrIdw = 0x00000019;
	public static final int attrIdx = 0x0000001A;
	public static final int attrIdy = 0x0000001C;
	public static final int attrIdz = 0x0000001D;
	/**
	 * Three single values are skipped here: 0x66, 0x6D and 0x72. So attrIdA0 is 0x65, attrIdB0
	 * through attrIdG0 are 0x67 to 0x6C, and the run ends at attrIdS0 = 0x7A (122). That is the
	 * largest scalar in the class.
	 */
	public static final int attrIdA0 = 0x00000065;
	public static final int attrIdB0 = 0x00000067;
	public static final int attrIdC0 = 0x00000068;
	public static final int attrIdD0 = 0x00000069;
	public static final int attrIdE0 = 0x0000006A;
	public static final int attrIdF0 = 0x0000006B;
	public static final int attrIdG0 = 0x0000006C;
	public static final int attrIdH0 = 0x0000006E;
	public static final int attrIdI0 = 0x0000006F;
	public static final int attrIdJ0 = 0x00000070;
	public static final int attrIdK0 = 0x00000071;
	public static final int attrIdL0 = 0x00000073;
	public static final int attrIdM0 = 0x00000074;
	public static final int attrIdN0 = 0x00000075;
	public static final int attrIdO0 = 0x00000076;
	public static final int attrIdP0 = 0x00000077;
	public static final int attrIdQ0 = 0x00000078;
	public static final int attrIdR0 = 0x00000079;
	public static final int attrIdS0 = 0x0000007A;
	/**
	 * Restarts at zero and climbs with no gap: attrIdU0 to attrIda1 hold 0 through 6.
	 */
	public static final int attrIdU0 = 0x00000000;
	public static final int attrIdV0 = 0x00000001;
	public static final int attrIdW0 = 0x00000002;
	public static final int attrIdX0 = 0x00000003;
	public static final int attrIdY0 = 0x00000004;
	public static final int attrIdZ0 = 0x00000005;
	public static final int attrIda1 = 0x00000006;
	/**
	 * attrIdb0 to attrIdz0 are 25 consecutive values, 0x4C (76) to 0x64 (100). The last five, 0x60
	 * to 0x64, are also held by attrIdA2 to attrIdE2 further down.
	 */
	public static final int attrIdb0 = 0x0000004C;
	public static final int attrIdc0 = 0x0000004D;
	public static final int attrIdd0 = 0x0000004E;
	public static final int attrIde0 = 0x0000004F;
	public static final int attrIdf0 = 0x00000050;
	public static final int attrIdg0 = 0x00000051;
	public static final int attrIdh0 = 0x00000052;
	public static final int attrIdi0 = 0x00000053;
	public static final int attrIdj0 = 0x00000054;
	public static final int attrIdk0 = 0x00000055;
	public static final int attrIdl0 = 0x00000056;
	public static final int attrIdm0 = 0x00000057;
	public static final int attrIdn0 = 0x00000058;
	public static final int attrIdo0 = 0x00000059;
	public static final int attrIdp0 = 0x0000005A;
	public static final int attrIdq0 = 0x0000005B;
	public static final int attrIdr0 = 0x0000005C;
	public static final int attrIds0 = 0x0000005D;
	public static final int attrIdt0 = 0x0000005E;
	public static final int attrIdu0 = 0x0000005F;
	public static final int attrIdv0 = 0x00000060;
	public static final int attrIdw0 = 0x00000061;
	public static final int attrIdx0 = 0x00000062;
	public static final int attrIdy0 = 0x00000063;
	public static final int attrIdz0 = 0x00000064;
	/**
	 * attrIda2 does not continue the run above. Its 0x46 (70) is lower than attrIdz0's 0x64, and
	 * it equals attrIdV, attrIdL3 and attrIdZ5.
	 */
	public static final int attrIda2 = 0x00000046;
	/**
	 * Starts at 0x0E with six consecutive values (attrIdb1 to attrIdg1, up to 0x13). Then come
	 * 0x16 alone and 0x19 to 0x1B. From attrIdl1 = 0x1D the run is unbroken up to attrIdZ1 = 0x45,
	 * which is 41 values (0x45 - 0x1D = 40, plus one).
	 */
	public static final int attrIdb1 = 0x0000000E;
	public static final int attrIdc1 = 0x0000000F;
	public static final int attrIdd1 = 0x00000010;
	public static final int attrIde1 = 0x00000011;
	public static final int attrIdf1 = 0x00000012;
	public static final int attrIdg1 = 0x00000013;
	public static final int attrIdh1 = 0x00000016;
	public static final int attrIdi1 = 0x00000019;
	public static final int attrIdj1 = 0x0000001A;
	public static final int attrIdk1 = 0x0000001B;
	public static final int attrIdl1 = 0x0000001D;
	public static final int attrIdm1 = 0x0000001E;
	public static final int attrIdn1 = 0x0000001F;
	public static final int attrIdo1 = 0x00000020;
	public static final int attrIdp1 = 0x00000021;
	public static final int attrIdq1 = 0x00000022;
	public static final int attrIdr1 = 0x00000023;
	public static final int attrIds1 = 0x00000024;
	public static final int attrIdt1 = 0x00000025;
	public static final int attrIdu1 = 0x00000026;
	public static final int attrIdv1 = 0x00000027;
	public static final int attrIdw1 = 0x00000028;
	public static final int attrIdx1 = 0x00000029;
	public static final int attrIdy1 = 0x0000002A;
	public static final int attrIdz1 = 0x0000002B;
	public static final int attrIdA1 = 0x0000002C;
	public static final int attrIdB1 = 0x0000002D;
	public static final int attrIdC1 = 0x0000002E;
	public static final int attrIdD1 = 0x0000002F;
	public static final int attrIdE1 = 0x00000030;
	public static final int attrIdF1 = 0x00000031;
	public static final int attrIdG1 = 0x00000032;
	public static final int attrIdH1 = 0x00000033;
	public static final int attrIdI1 = 0x00000034;
	public static final int attrIdJ1 = 0x00000035;
	public static final int attrIdK1 = 0x00000036;
	public static final int attrIdL1 = 0x00000037;
	public static final int attrIdM1 = 0x00000038;
	public static final int attrIdN1 = 0x00000039;
	public static final int attrIdO1 = 0x0000003A;
	public static final int attrIdP1 = 0x0000003B;
	public static final int attrIdQ1 = 0x0000003C;
	public static final int attrIdR1 = 0x0000003D;
	public static final int attrIdS1 = 0x0000003E;
	public static final int attrIdT1 = 0x0000003F;
	public static final int attrIdU1 = 0x00000040;
	public static final int attrIdV1 = 0x00000041;
	public static final int attrIdW1 = 0x00000042;
	public static final int attrIdX1 = 0x00000043;
	public static final int attrIdY1 = 0x00000044;
	public static final int attrIdZ1 = 0x00000045;
	/**
	 * attrIdA2 to attrIdR2 are 18 consecutive values, 0x60 (96) to 0x71 (113). Most of them repeat
	 * numbers already held by the attrIdA0 and attrIdb0 runs.
	 */
	public static final int attrIdA2 = 0x00000060;
	public static final int attrIdB2 = 0x00000061;
	public static final int attrIdC2 = 0x00000062;
	public static final int attrIdD2 = 0x00000063;
	public static final int attrIdE2 = 0x00000064;
	public static final int attrIdF2 = 0x00000065;
	public static final int attrIdG2 = 0x00000066;
	public static final int attrIdH2 = 0x00000067;
	public static final int attrIdI2 = 0x00000068;
	public static final int attrIdJ2 = 0x00000069;
	public static final int attrIdK2 = 0x0000006A;
	public static final int attrIdL2 = 0x0000006B;
	public static final int attrIdM2 = 0x0000006C;
	public static final int attrIdN2 = 0x0000006D;
	public static final int attrIdO2 = 0x0000006E;
	public static final int attrIdP2 = 0x0000006F;
	public static final int attrIdQ2 = 0x00000070;
	public static final int attrIdR2 = 0x00000071;
	/**
	 * Restarts at zero: attrIdT2 to attrIda3 hold 0 through 7, eight values with no gap.
	 */
	public static final int attrIdT2 = 0x00000000;
	public static final int attrIdU2 = 0x00000001;
	public static final int attrIdV2 = 0x00000002;
	public static final int attrIdW2 = 0x00000003;
	public static final int attrIdX2 = 0x00000004;
	public static final int attrIdY2 = 0x00000005;
	public static final int attrIdZ2 = 0x00000006;
	public static final int attrIda3 = 0x00000007;
	/**
	 * attrIdb2 to attrIdz2 run unbroken from 0x47 (71) to 0x5F (95), 25 values. They overlap the
	 * attrIdb0 run from 0x4C upward.
	 */
	public static final int attrIdb2 = 0x00000047;
	public static final int attrIdc2 = 0x00000048;
	public static final int attrIdd2 = 0x00000049;
	public static final int attrIde2 = 0x0000004A;
	public static final int attrIdf2 = 0x0000004B;
	public static final int attrIdg2 = 0x0000004C;
	public static final int attrIdh2 = 0x0000004D;
	public static final int attrIdi2 = 0x0000004E;
	public static final int attrIdj2 = 0x0000004F;
	public static final int attrIdk2 = 0x00000050;
	public static final int attrIdl2 = 0x00000051;
	public static final int attrIdm2 = 0x00000052;
	public static final int attrIdn2 = 0x00000053;
	public static final int attrIdo2 = 0x00000054;
	public static final int attrIdp2 = 0x00000055;
	public static final int attrIdq2 = 0x00000056;
	public static final int attrIdr2 = 0x00000057;
	public static final int attrIds2 = 0x00000058;
	public static final int attrIdt2 = 0x00000059;
	public static final int attrIdu2 = 0x0000005A;
	public static final int attrIdv2 = 0x0000005B;
	public static final int attrIdw2 = 0x0000005C;
	public static final int attrIdx2 = 0x0000005D;
	public static final int attrIdy2 = 0x0000005E;
	public static final int attrIdz2 = 0x0000005F;
	/**
	 * attrIdA3 to attrIdD3 are 0x38 to 0x3B. The run then skips 0x3C to 0x3E, so attrIdE3 starts
	 * again at 0x3F and climbs to attrIdX3 = 0x52. attrIdY3 is 0x54 (skipping 0x53), and attrIdZ3
	 * and attrIda4 are 0x56 and 0x57 (skipping 0x55).
	 */
	public static final int attrIdA3 = 0x00000038;
	public static final int attrIdB3 = 0x00000039;
	public static final int attrIdC3 = 0x0000003A;
	public static final int attrIdD3 = 0x0000003B;
	public static final int attrIdE3 = 0x0000003F;
	public static final int attrIdF3 = 0x00000040;
	public static final int attrIdG3 = 0x00000041;
	public static final int attrIdH3 = 0x00000042;
	public static final int attrIdI3 = 0x00000043;
	public static final int attrIdJ3 = 0x00000044;
	public static final int attrIdK3 = 0x00000045;
	public static final int attrIdL3 = 0x00000046;
	public static final int attrIdM3 = 0x00000047;
	public static final int attrIdN3 = 0x00000048;
	public static final int attrIdO3 = 0x00000049;
	public static final int attrIdP3 = 0x0000004A;
	public static final int attrIdQ3 = 0x0000004B;
	public static final int attrIdR3 = 0x0000004C;
	public static final int attrIdS3 = 0x0000004D;
	public static final int attrIdT3 = 0x0000004E;
	public static final int attrIdU3 = 0x0000004F;
	public static final int attrIdV3 = 0x00000050;
	public static final int attrIdW3 = 0x00000051;
	public static final int attrIdX3 = 0x00000052;
	public static final int attrIdY3 = 0x00000054;
	public static final int attrIdZ3 = 0x00000056;
	public static final int attrIda4 = 0x00000057;
	/**
	 * Starts at 8 rather than 0 and skips 9 to 0x0C. From attrIdc3 = 0x0D to attrIdp3 = 0x1A it
	 * matches the attrIdk to attrIdx run above value for value. It then skips 0x1B, runs 0x1C to
	 * 0x22, and ends with 0x35 to 0x37 after a jump over 0x23 to 0x34.
	 */
	public static final int attrIdb3 = 0x00000008;
	public static final int attrIdc3 = 0x0000000D;
	public static final int attrIdd3 = 0x0000000E;
	public static final int attrIde3 = 0x0000000F;
	public static final int attrIdf3 = 0x00000010;
	public static final int attrIdg3 = 0x00000011;
	public static final int attrIdh3 = 0x00000012;
	public static final int attrIdi3 = 0x00000013;
	public static final int attrIdj3 = 0x00000014;
	public static final int attrIdk3 = 0x00000015;
	public static final int attrIdl3 = 0x00000016;
	public static final int attrIdm3 = 0x00000017;
	public static final int attrIdn3 = 0x00000018;
	public static final int attrIdo3 = 0x00000019;
	public static final int attrIdp3 = 0x0000001A;
	public static final int attrIdq3 = 0x0000001C;
	public static final int attrIdr3 = 0x0000001D;
	public static final int attrIds3 = 0x0000001E;
	public static final int attrIdt3 = 0x0000001F;
	public static final int attrIdu3 = 0x00000020;
	public static final int attrIdv3 = 0x00000021;
	public static final int attrIdw3 = 0x00000022;
	public static final int attrIdx3 = 0x00000035;
	public static final int attrIdy3 = 0x00000036;
	public static final int attrIdz3 = 0x00000037;
	/**
	 * Three pieces with one gap each: 0x58 to 0x5B, then 0x5D to 0x61 (skipping 0x5C), then 0x63
	 * to 0x6A (skipping 0x62).
	 */
	public static final int attrIdb4 = 0x00000058;
	public static final int attrIdc4 = 0x00000059;
	public static final int attrIdd4 = 0x0000005A;
	public static final int attrIde4 = 0x0000005B;
	public static final int attrIdf4 = 0x0000005D;
	public static final int attrIdg4 = 0x0000005E;
	public static final int attrIdh4 = 0x0000005F;
	public static final int attrIdi4 = 0x00000060;
	public static final int attrIdj4 = 0x00000061;
	public static final int attrIdk4 = 0x00000063;
	public static final int attrIdl4 = 0x00000064;
	public static final int attrIdm4 = 0x00000065;
	public static final int attrIdn4 = 0x00000066;
	public static final int attrIdo4 = 0x00000067;
	public static final int attrIdp4 = 0x00000068;
	public static final int attrIdq4 = 0x00000069;
	public static final int attrIdr4 = 0x0000006A;
	/**
	 * Seven consecutive values that start at 0x0F (15) rather than zero and end at 0x15 (21).
	 */
	public static final int attrIdt4 = 0x0000000F;
	public static final int attrIdu4 = 0x00000010;
	public static final int attrIdv4 = 0x00000011;
	public static final int attrIdw4 = 0x00000012;
	public static final int attrIdx4 = 0x00000013;
	public static final int attrIdy4 = 0x00000014;
	public static final int attrIdz4 = 0x00000015;
	/**
	 * attrIdb5 to attrIdf5 are 9 to 0x0D. The run skips 0x0E, attrIdg5 to attrIdj5 are 0x0F to
	 * 0x12, and it skips 0x13 and 0x14. attrIdk5 to attrIdw5 are 13 consecutive values, 0x15 to
	 * 0x21. After a jump over 0x22 to 0x24, attrIdx5 to attrIdz5 are 0x25 to 0x27.
	 */
	public static final int attrIdb5 = 0x00000009;
	public static final int attrIdc5 = 0x0000000A;
	public static final int attrIdd5 = 0x0000000B;
	public static final int attrIde5 = 0x0000000C;
	public static final int attrIdf5 = 0x0000000D;
	public static final int attrIdg5 = 0x0000000F;
	public static final int attrIdh5 = 0x00000010;
	public static final int attrIdi5 = 0x00000011;
	public static final int attrIdj5 = 0x00000012;
	public static final int attrIdk5 = 0x00000015;
	public static final int attrIdl5 = 0x00000016;
	public static final int attrIdm5 = 0x00000017;
	public static final int attrIdn5 = 0x00000018;
	public static final int attrIdo5 = 0x00000019;
	public static final int attrIdp5 = 0x0000001A;
	public static final int attrIdq5 = 0x0000001B;
	public static final int attrIdr5 = 0x0000001C;
	public static final int attrIds5 = 0x0000001D;
	public static final int attrIdt5 = 0x0000001E;
	public static final int attrIdu5 = 0x0000001F;
	public static final int attrIdv5 = 0x00000020;
	public static final int attrIdw5 = 0x00000021;
	public static final int attrIdx5 = 0x00000025;
	public static final int attrIdy5 = 0x00000026;
	public static final int attrIdz5 = 0x00000027;
	/**
	 * Five values, not all adjacent: 0x16, 0x17 and 0x18, then 0x1B and 0x1C after skipping 0x19
	 * and 0x1A.
	 */
	public static final int attrIdA4 = 0x00000016;
	public static final int attrIdB4 = 0x00000017;
	public static final int attrIdC4 = 0x00000018;
	public static final int attrIdD4 = 0x0000001B;
	public static final int attrIdE4 = 0x0000001C;
	/**
	 * Restarts at zero and climbs with no gap to 0x0A, so attrIdG4 to attrIdQ4 are 11 values, 0
	 * through 10.
	 */
	public static final int attrIdG4 = 0x00000000;
	public static final int attrIdH4 = 0x00000001;
	public static final int attrIdI4 = 0x00000002;
	public static final int attrIdJ4 = 0x00000003;
	public static final int attrIdK4 = 0x00000004;
	public static final int attrIdL4 = 0x00000005;
	public static final int attrIdM4 = 0x00000006;
	public static final int attrIdN4 = 0x00000007;
	public static final int attrIdO4 = 0x00000008;
	public static final int attrIdP4 = 0x00000009;
	public static final int attrIdQ4 = 0x0000000A;
	/**
	 * Another restart at zero: attrIdS4 to attrIda5 hold 0 through 8, nine values.
	 */
	public static final int attrIdS4 = 0x00000000;
	public static final int attrIdT4 = 0x00000001;
	public static final int attrIdU4 = 0x00000002;
	public static final int attrIdV4 = 0x00000003;
	public static final int attrIdW4 = 0x00000004;
	public static final int attrIdX4 = 0x00000005;
	public static final int attrIdY4 = 0x00000006;
	public static final int attrIdZ4 = 0x00000007;
	public static final int attrIda5 = 0x00000008;
	/**
	 * Ten consecutive values from zero: attrIdb6 is 0 and attrIdk6 is 9.
	 */
	public static final int attrIdb6 = 0x00000000;
	public static final int attrIdc6 = 0x00000001;
	public static final int attrIdd6 = 0x00000002;
	public static final int attrIde6 = 0x00000003;
	public static final int attrIdf6 = 0x00000004;
	public static final int attrIdg6 = 0x00000005;
	public static final int attrIdh6 = 0x00000006;
	public static final int attrIdi6 = 0x00000007;
	public static final int attrIdj6 = 0x00000008;
	public static final int attrIdk6 = 0x00000009;
	/**
	 * A two-value run, 0 and 1.
	 */
	public static final int attrIdm6 = 0x00000000;
	public static final int attrIdn6 = 0x00000001;
	/**
	 * Four values from zero with one skip: 0 and 1, then 3 and 4, so no constant in this run holds
	 * 2.
	 */
	public static final int attrIdp6 = 0x00000000;
	public static final int attrIdq6 = 0x00000001;
	public static final int attrIdr6 = 0x00000003;
	public static final int attrIds6 = 0x00000004;
	/**
	 * attrIdA5 to attrIdP5 are 16 consecutive values, 0x28 (40) to 0x37 (55). The run then skips
	 * 0x38 to 0x3A, holds 0x3B to 0x3D, skips 0x3E, and runs 0x3F to 0x44. It skips 0x45 and ends
	 * at attrIdZ5 = 0x46.
	 */
	public static final int attrIdA5 = 0x00000028;
	public static final int attrIdB5 = 0x00000029;
	public static final int attrIdC5 = 0x0000002A;
	public static final int attrIdD5 = 0x0000002B;
	public static final int attrIdE5 = 0x0000002C;
	public static final int attrIdF5 = 0x0000002D;
	public static final int attrIdG5 = 0x0000002E;
	public static final int attrIdH5 = 0x0000002F;
	public static final int attrIdI5 = 0x00000030;
	public static final int attrIdJ5 = 0x00000031;
	public static final int attrIdK5 = 0x00000032;
	public static final int attrIdL5 = 0x00000033;
	public static final int attrIdM5 = 0x00000034;
	public static final int attrIdN5 = 0x00000035;
	public static final int attrIdO5 = 0x00000036;
	public static final int attrIdP5 = 0x00000037;
	public static final int attrIdQ5 = 0x0000003B;
	public static final int attrIdR5 = 0x0000003C;
	public static final int attrIdS5 = 0x0000003D;
	public static final int attrIdT5 = 0x0000003F;
	public static final int attrIdU5 = 0x00000040;
	public static final int attrIdV5 = 0x00000041;
	public static final int attrIdW5 = 0x00000042;
	public static final int attrIdX5 = 0x00000043;
	public static final int attrIdY5 = 0x00000044;
	public static final int attrIdZ5 = 0x00000046;
	/**
	 * A two-value run from zero, the same numbers as attrIdm6 and attrIdn6.
	 */
	public static final int attrIdu6 = 0x00000000;
	public static final int attrIdv6 = 0x00000001;
	/**
	 * Twelve consecutive values from zero: attrIdx6 is 0 and attrIdI6 is 0x0B (11). The names run
	 * x6, y6, z6 and then A6 to I6.
	 */
	public static final int attrIdx6 = 0x00000000;
	public static final int attrIdy6 = 0x00000001;
	public static final int attrIdz6 = 0x00000002;
	public static final int attrIdA6 = 0x00000003;
	public static final int attrIdB6 = 0x00000004;
	public static final int attrIdC6 = 0x00000005;
	public static final int attrIdD6 = 0x00000006;
	public static final int attrIdE6 = 0x00000007;
	public static final int attrIdF6 = 0x00000008;
	public static final int attrIdG6 = 0x00000009;
	public static final int attrIdH6 = 0x0000000A;
	public static final int attrIdI6 = 0x0000000B;
	/**
	 * The last scalar run: five consecutive values, 0 through 4.
	 */
	public static final int attrIdK6 = 0x00000000;
	public static final int attrIdL6 = 0x00000001;
	public static final int attrIdM6 = 0x00000002;
	public static final int attrIdN6 = 0x00000003;
	public static final int attrIdO6 = 0x00000004;
	/**
	 * Holds 123 entries, the most of any array here: 27 in the 0x0101xxxx range, then 96 in the
	 * 0x7f04xxxx range. The final modifier fixes only the reference, so any code that stores into
	 * an element changes it for every reader. When adding an entry, place it by value to keep the
	 * ascending order that every array in this class follows.
	 */
	public static final int[] attrIdsMain = {
		0x010100c4,
		0x010100d0,
		0x010100dc,
		0x010100f4,
		0x010100f5,
		0x010100f7,
		0x010100f8,
		0x010100f9,
		0x010100fa,
		0x0101011f,
		0x01010120,
		0x0101013f,
		0x01010140,
		0x0101031f,
		0x01010320,
		0x01010321,
		0x01010322,
		0x01010323,
		0x01010324,
		0x01010325,
		0x01010326,
		0x01010327,
		0x01010328,
		0x010103b5,
		0x010103b6,
		0x010103fa,
		0x01010440,
		0x7f04003b,
		0x7f04003c,
		0x7f040061,
		0x7f040062,
		0x7f040063,
		0x7f0400d3,
		0x7f04012e,
		0x7f04012f,
		0x7f040189,
		0x7f0401d5,
		0x7f0401d6,
		0x7f0401d7,
		0x7f0401d8,
		0x7f0401d9,
		0x7f0401da,
		0x7f0401db,
		0x7f0401dc,
		0x7f0401dd,
		0x7f0401de,
		0x7f0401df,
		0x7f0401e0,
		0x7f0401e1,
		0x7f0401e3,
		0x7f0401e4,
		0x7f0401e5,
		0x7f0401e6,
		0x7f0401e7,
		0x7f04025f,
		0x7f040260,
		0x7f040261,
		0x7f040262,
		0x7f040263,
		0x7f040264,
		0x7f040265,
		0x7f040266,
		0x7f040267,
		0x7f040268,
		0x7f040269,
		0x7f04026a,
		0x7f04026b,
		0x7f04026c,
		0x7f04026d,
		0x7f04026e,
		0x7f04026f,
		0x7f040270,
		0x7f040271,
		0x7f040272,
		0x7f040273,
		0x7f040274,
		0x7f040275,
		0x7f040276,
		0x7f040277,
		0x7f040278,
		0x7f040279,
		0x7f04027a,
		0x7f04027b,
		0x7f04027c,
		0x7f04027d,
		0x7f04027e,
		0x7f04027f,
		0x7f040280,
		0x7f040281,
		0x7f040282,
		0x7f040283,
		0x7f040284,
		0x7f040285,
		0x7f040286,
		0x7f040287,
		0x7f040288,
		0x7f040289,
		0x7f04028a,
		0x7f04028b,
		0x7f04028c,
		0x7f04028e,
		0x7f04028f,
		0x7f040290,
		0x7f040291,
		0x7f040292,
		0x7f040293,
		0x7f040294,
		0x7f040295,
		0x7f040296,
		0x7f040299,
		0x7f04029d,
		0x7f040313,
		0x7f040314,
		0x7f040346,
		0x7f04034e,
		0x7f040356,
		0x7f040371,
		0x7f040372,
		0x7f040373,
		0x7f040481,
		0x7f040483,
		0x7f040485,
		0x7f04049b
	};
	/**
	 * Holds 114 entries, 25 of them in the 0x0101xxxx range. Compared with attrIdsMain, that block
	 * lacks 0x010100d0, 0x0101031f to 0x01010328 and 0x010103fa. It adds 0x010100d5 to 0x010100d9,
	 * 0x010100f6, 0x010103b3, 0x010103b4, 0x0101053b and 0x0101053c; the last two are the highest
	 * 0x0101 values in the class. Its 0x7f04 block holds the whole 0x7f04025f to 0x7f04028c run
	 * and stops at 0x7f04029d, so it has none of the higher entries that attrIdsMain ends with.
	 * 0x7f04029a appears in no other array.
	 */
	public static final int[] attrIdsSecondary = {
		0x010100c4,
		0x010100d5,
		0x010100d6,
		0x010100d7,
		0x010100d8,
		0x010100d9,
		0x010100dc,
		0x010100f4,
		0x010100f5,
		0x010100f6,
		0x010100f7,
		0x010100f8,
		0x010100f9,
		0x010100fa,
		0x0101011f,
		0x01010120,
		0x0101013f,
		0x01010140,
		0x010103b3,
		0x010103b4,
		0x010103b5,
		0x010103b6,
		0x01010440,
		0x0101053b,
		0x0101053c,
		0x7f040061,
		0x7f040062,
		0x7f040063,
		0x7f0400d3,
		0x7f0400f9,
		0x7f0400fa,
		0x7f0400fb,
		0x7f0400fc,
		0x7f0400fd,
		0x7f04012b,
		0x7f04012e,
		0x7f04012f,
		0x7f0401d5,
		0x7f0401d6,
		0x7f0401d7,
		0x7f0401d8,
		0x7f0401d9,
		0x7f0401da,
		0x7f0401db,
		0x7f0401dc,
		0x7f0401dd,
		0x7f0401de,
		0x7f0401df,
		0x7f0401e0,
		0x7f0401e1,
		0x7f0401e3,
		0x7f0401e4,
		0x7f0401e5,
		0x7f0401e6,
		0x7f0401e7,
		0x7f040257,
		0x7f04025f,
		0x7f040260,
		0x7f040261,
		0x7f040262,
		0x7f040263,
		0x7f040264,
		0x7f040265,
		0x7f040266,
		0x7f040267,
		0x7f040268,
		0x7f040269,
		0x7f04026a,
		0x7f04026b,
		0x7f04026c,
		0x7f04026d,
		0x7f04026e,
		0x7f04026f,
		0x7f040270,
		0x7f040271,
		0x7f040272,
		0x7f040273,
		0x7f040274,
		0x7f040275,
		0x7f040276,
		0x7f040277,
		0x7f040278,
		0x7f040279,
		0x7f04027a,
		0x7f04027b,
		0x7f04027c,
		0x7f04027d,
		0x7f04027e,
		0x7f04027f,
		0x7f040280,
		0x7f040281,
		0x7f040282,
		0x7f040283,
		0x7f040284,
		0x7f040285,
		0x7f040286,
		0x7f040287,
		0x7f040288,
		0x7f040289,
		0x7f04028a,
		0x7f04028b,
		0x7f04028c,
		0x7f04028e,
		0x7f04028f,
		0x7f040290,
		0x7f040291,
		0x7f040292,
		0x7f040293,
		0x7f040294,
		0x7f040295,
		0x7f040296,
		0x7f040299,
		0x7f04029a,
		0x7f04029d
	};
	/**
	 * Holds 107 entries. Its 0x0101xxxx block is the same 27 values as attrIdsMain. Its 0x7f04
	 * block is attrIdsMain's minus 17 entries: 0x7f04012f, 0x262 to 0x264, 0x266 to 0x268, 0x26c,
	 * 0x26d, 0x27a, 0x27b, 0x27d to 0x280, 0x283 and 0x284 (each with the 0x7f04 prefix). It adds
	 * one entry, 0x7f040315. Check: 123 - 17 + 1 = 107.
	 */
	public static final int[] attrIdsFiltered = {
		0x010100c4,
		0x010100d0,
		0x010100dc,
		0x010100f4,
		0x010100f5,
		0x010100f7,
		0x010100f8,
		0x010100f9,
		0x010100fa,
		0x0101011f,
		0x01010120,
		0x0101013f,
		0x01010140,
		0x0101031f,
		0x01010320,
		0x01010321,
		0x01010322,
		0x01010323,
		0x01010324,
		0x01010325,
		0x01010326,
		0x01010327,
		0x01010328,
		0x010103b5,
		0x010103b6,
		0x010103fa,
		0x01010440,
		0x7f04003b,
		0x7f04003c,
		0x7f040061,
		0x7f040062,
		0x7f040063,
		0x7f0400d3,
		0x7f04012e,
		0x7f040189,
		0x7f0401d5,
		0x7f0401d6,
		0x7f0401d7,
		0x7f0401d8,
		0x7f0401d9,
		0x7f0401da,
		0x7f0401db,
		0x7f0401dc,
		0x7f0401dd,
		0x7f0401de,
		0x7f0401df,
		0x7f0401e0,
		0x7f0401e1,
		0x7f0401e3,
		0x7f0401e4,
		0x7f0401e5,
		0x7f0401e6,
		0x7f0401e7,
		0x7f04025f,
		0x7f040260,
		0x7f040261,
		0x7f040265,
		0x7f040269,
		0x7f04026a,
		0x7f04026b,
		0x7f04026e,
		0x7f04026f,
		0x7f040270,
		0x7f040271,
		0x7f040272,
		0x7f040273,
		0x7f040274,
		0x7f040275,
		0x7f040276,
		0x7f040277,
		0x7f040278,
		0x7f040279,
		0x7f04027c,
		0x7f040281,
		0x7f040282,
		0x7f040285,
		0x7f040286,
		0x7f040287,
		0x7f040288,
		0x7f040289,
		0x7f04028a,
		0x7f04028b,
		0x7f04028c,
		0x7f04028e,
		0x7f04028f,
		0x7f040290,
		0x7f040291,
		0x7f040292,
		0x7f040293,
		0x7f040294,
		0x7f040295,
		0x7f040296,
		0x7f040299,
		0x7f04029d,
		0x7f040313,
		0x7f040314,
		0x7f040315,
		0x7f040346,
		0x7f04034e,
		0x7f040356,
		0x7f040371,
		0x7f040372,
		0x7f040373,
		0x7f040481,
		0x7f040483,
		0x7f040485,
		0x7f04049b
	};
	/**
	 * Holds 121 entries, which is fewer than attrIdsMain despite the name. It adds four values
	 * absent there: 0x010101b5, 0x010101b6, 0x7f04012a and 0x7f040175. It drops six: 0x7f040271,
	 * 0x7f040288, 0x7f040371, 0x7f040372, 0x7f040481 and 0x7f04049b. Check: 123 + 4 - 6 = 121.
	 */
	public static final int[] attrIdsExtended = {
		0x010100c4,
		0x010100d0,
		0x010100dc,
		0x010100f4,
		0x010100f5,
		0x010100f7,
		0x010100f8,
		0x010100f9,
		0x010100fa,
		0x0101011f,
		0x01010120,
		0x0101013f,
		0x01010140,
		0x010101b5,
		0x010101b6,
		0x0101031f,
		0x01010320,
		0x01010321,
		0x01010322,
		0x01010323,
		0x01010324,
		0x01010325,
		0x01010326,
		0x01010327,
		0x01010328,
		0x010103b5,
		0x010103b6,
		0x010103fa,
		0x01010440,
		0x7f04003b,
		0x7f04003c,
		0x7f040061,
		0x7f040062,
		0x7f040063,
		0x7f0400d3,
		0x7f04012a,
		0x7f04012e,
		0x7f04012f,
		0x7f040175,
		0x7f040189,
		0x7f0401d5,
		0x7f0401d6,
		0x7f0401d7,
		0x7f0401d8,
		0x7f0401d9,
		0x7f0401da,
		0x7f0401db,
		0x7f0401dc,
		0x7f0401dd,
		0x7f0401de,
		0x7f0401df,
		0x7f0401e0,
		0x7f0401e1,
		0x7f0401e3,
		0x7f0401e4,
		0x7f0401e5,
		0x7f0401e6,
		0x7f0401e7,
		0x7f04025f,
		0x7f040260,
		0x7f040261,
		0x7f040262,
		0x7f040263,
		0x7f040264,
		0x7f040265,
		0x7f040266,
		0x7f040267,
		0x7f040268,
		0x7f040269,
		0x7f04026a,
		0x7f04026b,
		0x7f04026c,
		0x7f04026d,
		0x7f04026e,
		0x7f04026f,
		0x7f040270,
		0x7f040272,
		0x7f040273,
		0x7f040274,
		0x7f040275,
		0x7f040276,
		0x7f040277,
		0x7f040278,
		0x7f040279,
		0x7f04027a,
		0x7f04027b,
		0x7f04027c,
		0x7f04027d,
		0x7f04027e,
		0x7f04027f,
		0x7f040280,
		0x7f040281,
		0x7f040282,
		0x7f040283,
		0x7f040284,
		0x7f040285,
		0x7f040286,
		0x7f040287,
		0x7f040289,
		0x7f04028a,
		0x7f04028b,
		0x7f04028c,
		0x7f04028e,
		0x7f04028f,
		0x7f040290,
		0x7f040291,
		0x7f040292,
		0x7f040293,
		0x7f040294,
		0x7f040295,
		0x7f040296,
		0x7f040299,
		0x7f04029d,
		0x7f040313,
		0x7f040314,
		0x7f040346,
		0x7f04034e,
		0x7f040356,
		0x7f040373,
		0x7f040483,
		0x7f040485
	};
	/**
	 * Eleven entries, all in the 0x7f04xxxx range and none shared with another array in this
	 * class. 0x7f04015c to 0x7f040161 are consecutive, 0x7f040162 is skipped, and 0x7f040163 to
	 * 0x7f040165 follow.
	 */
	public static final int[] attrIdsShort = {
		0x7f040045,
		0x7f04015c,
		0x7f04015d,
		0x7f04015e,
		0x7f04015f,
		0x7f040160,
		0x7f040161,
		0x7f040163,
		0x7f040164,
		0x7f040165,
		0x7f0402ee
	};
	/**
	 * Holds 75 entries. Its nine 0x0101xxxx values are all also in attrIdsMain. Its 0x7f04 block
	 * keeps the long 0x7f04025f to 0x7f04029d stretch except for 0x7f040281. It ends with
	 * 0x7f0402d5, 0x7f0402d9, 0x7f0402f1 and 0x7f0402f5, which appear in no other array.
	 */
	public static final int[] attrIdsReduced = {
		0x010100c4,
		0x010100f4,
		0x010100f5,
		0x010100f7,
		0x010100f8,
		0x010100f9,
		0x010100fa,
		0x010103b5,
		0x010103b6,
		0x7f040061,
		0x7f040062,
		0x7f040063,
		0x7f0400d3,
		0x7f04012e,
		0x7f04012f,
		0x7f04025f,
		0x7f040260,
		0x7f040261,
		0x7f040262,
		0x7f040263,
		0x7f040264,
		0x7f040265,
		0x7f040266,
		0x7f040267,
		0x7f040268,
		0x7f040269,
		0x7f04026a,
		0x7f04026b,
		0x7f04026c,
		0x7f04026d,
		0x7f04026e,
		0x7f04026f,
		0x7f040270,
		0x7f040271,
		0x7f040272,
		0x7f040273,
		0x7f040274,
		0x7f040275,
		0x7f040276,
		0x7f040277,
		0x7f040278,
		0x7f040279,
		0x7f04027a,
		0x7f04027b,
		0x7f04027c,
		0x7f04027d,
		0x7f04027e,
		0x7f04027f,
		0x7f040280,
		0x7f040282,
		0x7f040283,
		0x7f040284,
		0x7f040285,
		0x7f040286,
		0x7f040287,
		0x7f040288,
		0x7f040289,
		0x7f04028a,
		0x7f04028b,
		0x7f04028c,
		0x7f04028e,
		0x7f04028f,
		0x7f040290,
		0x7f040291,
		0x7f040292,
		0x7f040293,
		0x7f040294,
		0x7f040295,
		0x7f040296,
		0x7f040299,
		0x7f04029d,
		0x7f0402d5,
		0x7f0402d9,
		0x7f0402f1,
		0x7f0402f5
	};
	/**
	 * Ten entries, all in the 0x7f04xxxx range. Nine also appear in attrIdsMain; 0x7f040312
	 * appears in no other array here.
	 */
	public static final int[] attrIdsSmallA = {
		0x7f04003b,
		0x7f04003c,
		0x7f040189,
		0x7f040312,
		0x7f040314,
		0x7f040346,
		0x7f040371,
		0x7f040372,
		0x7f040373,
		0x7f040483
	};
	/**
	 * Two entries, neither found in any other array in this class.
	 */
	public static final int[] attrIdsSmallL = {
		0x7f04032c,
		0x7f04032f
	};
	/**
	 * Five entries, each of which also appears in attrIdsMain, in the same relative order.
	 */
	public static final int[] attrIdsSmallO = {
		0x010100dc,
		0x0101031f,
		0x7f040281,
		0x7f040313,
		0x7f04049b
	};
	/**
	 * Two entries. 0x010100d0 is shared with attrIdsMain, attrIdsFiltered and attrIdsExtended, and
	 * 0x7f040130 is also the first entry of attrIdsSmallJ.
	 */
	public static final int[] attrIdsSmallT = {
		0x010100d0,
		0x7f040130
	};
	/**
	 * Twelve entries, each also in attrIdsMain. The first nine are the unbroken run 0x01010320 to
	 * 0x01010328, and the only 0x7f04xxxx entry is 0x7f040481 at the end.
	 */
	public static final int[] attrIdsSmallW = {
		0x01010320,
		0x01010321,
		0x01010322,
		0x01010323,
		0x01010324,
		0x01010325,
		0x01010326,
		0x01010327,
		0x01010328,
		0x010103fa,
		0x01010440,
		0x7f040481
	};
	/**
	 * Five entries: 0x7f040130, shared with attrIdsSmallT, followed by the consecutive values
	 * 0x7f040382 to 0x7f040385, which appear only in this array.
	 */
	public static final int[] attrIdsSmallJ = {
		0x7f040130,
		0x7f040382,
		0x7f040383,
		0x7f040384,
		0x7f040385
	};
}
