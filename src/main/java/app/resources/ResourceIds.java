/*
 * Holds two kinds of shared lookup data as static fields: int arrays that list attribute ids, and
 * int constants that each give a position inside one of those arrays. A position constant only
 * means something together with the array it was made for, because one id can sit at different
 * positions in different arrays, and equal position values in different constants can point into
 * different arrays. No logic runs here. Every value is set by a static field initializer when the
 * class is first loaded, and other code reads the fields through the class name. The class is
 * abstract and has no instance state, so nothing needs constructing and there is no call order to
 * follow.
 */
package app.resources;

/**
 * Styleable attribute arrays (framework and app attribute ids) together with
 * the index of each attribute inside its array.
 */
public abstract class ResourceIds {
    /**
     * Position constants are sorted by name, not grouped by array, so constants that index the
     * same array are spread through this list. A run of constants that share a suffix and climb by
     * one usually marks one array; ATTR_F7 through ATTR_Z7, for example, go 0, 1, 2 up to 20.
     * These fields are not final, so they are not compile-time constants. They cannot be used as
     * switch case labels, and every use reads the current field value at run time.
     */
    public static int ATTR_A0 = 3;
    /**
     * ATTR_A1 sits in the run that starts at ATTR_c1 = 0 and climbs through ATTR_z1 = 24, ATTR_A1
     * = 25 and on to ATTR_P1 = 41. The run skips 2, between ATTR_d1 and ATTR_e1, and 38, between
     * ATTR_M1 and ATTR_N1, so no constant here names those two positions. With a top value of 41,
     * any array read through this run must hold at least 42 entries, or the read throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int ATTR_A1 = 25;
    /**
     * ATTR_A3, ATTR_B3 and ATTR_C3 hold 19, 20 and 21. Other constants ending in 3 start again
     * from 0 several times (ATTR_E3, ATTR_T3, ATTR_b3, ATTR_j3), so the suffix alone never tells
     * which array a constant belongs to.
     */
    public static int ATTR_A3 = 19;
    /**
     * ATTR_A5 through ATTR_G5 climb from 9 to 15. The other 5-suffixed runs (ATTR_l5 to ATTR_p5,
     * ATTR_r5 to ATTR_z5) start at 0, so the same number can come from more than one run.
     */
    public static int ATTR_A5 = 9;
    public static int ATTR_A6 = 6;
    public static int ATTR_A7 = 12;
    /**
     * ATTR_A8 continues the 8-suffixed run that starts at ATTR_a8 = 21, goes through ATTR_z8 = 46,
     * then carries on from ATTR_A8 = 47 to ATTR_Y8 = 73. The run jumps from ATTR_O8 = 61 to
     * ATTR_P8 = 64, so positions 62 and 63 have no name in it. A top value of 73 means the target
     * array needs at least 74 entries.
     */
    public static int ATTR_A8 = 47;
    public static int ATTR_B0 = 4;
    public static int ATTR_B1 = 26;
    public static int ATTR_B3 = 20;
    /**
     * ATTR_B4, ATTR_G4, ATTR_J4, ATTR_N4, ATTR_R4 and ATTR_W4 all hold 0, but each one opens its
     * own short run (B4 to E4 is 0 to 3, G4 to H4 is 0 to 1, and so on). Equal values are
     * therefore not interchangeable, and swapping one for another reads a different array slot.
     */
    public static int ATTR_B4 = 0;
    public static int ATTR_B5 = 10;
    public static int ATTR_B6 = 7;
    public static int ATTR_B7 = 14;
    public static int ATTR_B8 = 48;
    public static int ATTR_C0 = 5;
    public static int ATTR_C1 = 27;
    public static int ATTR_C3 = 21;
    public static int ATTR_C4 = 1;
    public static int ATTR_C5 = 11;
    public static int ATTR_C6 = 8;
    public static int ATTR_C8 = 49;
    public static int ATTR_D0 = 6;
    public static int ATTR_D1 = 28;
    public static int ATTR_D4 = 2;
    public static int ATTR_D5 = 12;
    public static int ATTR_D6 = 9;
    /**
     * ATTR_D7 = 0 stands alone. Its neighbours ATTR_A7 = 12 and ATTR_B7 = 14 do not belong to the
     * run that starts at ATTR_F7, so a value of 0 here must not be taken as the head of that run.
     */
    public static int ATTR_D7 = 0;
    public static int ATTR_D8 = 50;
    public static int ATTR_E0 = 7;
    public static int ATTR_E1 = 29;
    public static int ATTR_E3 = 0;
    public static int ATTR_E4 = 3;
    public static int ATTR_E5 = 13;
    public static int ATTR_E8 = 51;
    public static int ATTR_F0 = 8;
    public static int ATTR_F1 = 30;
    public static int ATTR_F3 = 1;
    public static int ATTR_F5 = 14;
    /**
     * ATTR_F7 through ATTR_Z7 form an unbroken run from 0 to 20, so their array needs at least 21
     * entries. The values 13 to 20 appear again in ATTR_a7 through ATTR_h7, which belong to a
     * different run that starts at 13.
     */
    public static int ATTR_F7 = 0;
    public static int ATTR_F8 = 52;
    /**
     * The single-letter constants ATTR_G through ATTR_Z count 0 to 19 without a gap. ATTR_l
     * through ATTR_t count 0 to 8, and ATTR_w, ATTR_x and ATTR_y count 0 to 2. The same number
     * therefore shows up in three separate runs. For example, ATTR_G, ATTR_l and ATTR_w are all 0.
     */
    public static int ATTR_G = 0;
    public static int ATTR_G0 = 9;
    public static int ATTR_G1 = 31;
    public static int ATTR_G3 = 2;
    public static int ATTR_G4 = 0;
    public static int ATTR_G5 = 15;
    public static int ATTR_G7 = 1;
    public static int ATTR_G8 = 53;
    public static int ATTR_H = 1;
    public static int ATTR_H0 = 10;
    public static int ATTR_H1 = 32;
    public static int ATTR_H3 = 3;
    public static int ATTR_H4 = 1;
    public static int ATTR_H7 = 2;
    public static int ATTR_H8 = 54;
    public static int ATTR_I = 2;
    public static int ATTR_I0 = 11;
    public static int ATTR_I1 = 33;
    public static int ATTR_I7 = 3;
    public static int ATTR_I8 = 55;
    public static int ATTR_J = 3;
    public static int ATTR_J0 = 12;
    public static int ATTR_J1 = 34;
    public static int ATTR_J3 = 1;
    public static int ATTR_J4 = 0;
    public static int ATTR_J7 = 4;
    public static int ATTR_J8 = 56;
    public static int ATTR_K = 4;
    public static int ATTR_K0 = 13;
    public static int ATTR_K1 = 35;
    public static int ATTR_K3 = 2;
    public static int ATTR_K4 = 1;
    public static int ATTR_K7 = 5;
    public static int ATTR_K8 = 57;
    public static int ATTR_L = 5;
    public static int ATTR_L0 = 14;
    public static int ATTR_L1 = 36;
    public static int ATTR_L3 = 3;
    public static int ATTR_L7 = 6;
    public static int ATTR_L8 = 58;
    public static int ATTR_M = 6;
    public static int ATTR_M0 = 15;
    public static int ATTR_M1 = 37;
    public static int ATTR_M3 = 4;
    public static int ATTR_M7 = 7;
    public static int ATTR_M8 = 59;
    public static int ATTR_N = 7;
    public static int ATTR_N0 = 16;
    public static int ATTR_N1 = 39;
    public static int ATTR_N3 = 5;
    public static int ATTR_N4 = 0;
    /**
     * ATTR_N6 through ATTR_Z6 count 0 to 12 without a gap, so 13 consecutive positions are named.
     * ATTR_A6 through ATTR_D6 (6 to 9) and ATTR_m6 through ATTR_q6 (2 to 6) overlap these values
     * and so belong to other runs.
     */
    public static int ATTR_N6 = 0;
    public static int ATTR_N7 = 8;
    public static int ATTR_N8 = 60;
    public static int ATTR_O = 8;
    public static int ATTR_O0 = 17;
    public static int ATTR_O1 = 40;
    public static int ATTR_O3 = 7;
    public static int ATTR_O4 = 1;
    public static int ATTR_O6 = 1;
    public static int ATTR_O7 = 9;
    public static int ATTR_O8 = 61;
    public static int ATTR_P = 9;
    public static int ATTR_P0 = 18;
    public static int ATTR_P1 = 41;
    /**
     * The 2-suffixed constants form short runs that each restart at 0: ATTR_P2 to ATTR_R2 (0 to
     * 2), ATTR_U2 to ATTR_Y2 (0 to 4), ATTR_o2 to ATTR_p2 (0 to 1), ATTR_s2 (0) and ATTR_x2 to
     * ATTR_z2 (0 to 2).
     */
    public static int ATTR_P2 = 0;
    public static int ATTR_P3 = 8;
    public static int ATTR_P4 = 2;
    public static int ATTR_P5 = 0;
    public static int ATTR_P6 = 2;
    public static int ATTR_P7 = 10;
    public static int ATTR_P8 = 64;
    public static int ATTR_Q = 10;
    public static int ATTR_Q0 = 19;
    public static int ATTR_Q2 = 1;
    public static int ATTR_Q3 = 9;
    public static int ATTR_Q6 = 3;
    public static int ATTR_Q7 = 11;
    public static int ATTR_Q8 = 65;
    public static int ATTR_R = 11;
    public static int ATTR_R0 = 20;
    public static int ATTR_R2 = 2;
    public static int ATTR_R3 = 10;
    public static int ATTR_R4 = 0;
    public static int ATTR_R6 = 4;
    public static int ATTR_R7 = 12;
    public static int ATTR_R8 = 66;
    public static int ATTR_S = 12;
    public static int ATTR_S0 = 21;
    public static int ATTR_S4 = 1;
    public static int ATTR_S6 = 5;
    public static int ATTR_S7 = 13;
    public static int ATTR_S8 = 67;
    public static int ATTR_T = 13;
    /**
     * ATTR_T0 is 23, not 22, even though ATTR_S0 before it is 21, so the A0 to T0 run (3 to 23)
     * has no name for position 22.
     */
    public static int ATTR_T0 = 23;
    public static int ATTR_T1 = 0;
    public static int ATTR_T3 = 0;
    public static int ATTR_T4 = 2;
    public static int ATTR_T5 = 0;
    public static int ATTR_T6 = 6;
    public static int ATTR_T7 = 14;
    public static int ATTR_T8 = 68;
    public static int ATTR_U = 14;
    public static int ATTR_U1 = 1;
    public static int ATTR_U2 = 0;
    public static int ATTR_U3 = 1;
    public static int ATTR_U6 = 7;
    public static int ATTR_U7 = 15;
    public static int ATTR_U8 = 69;
    public static int ATTR_V = 15;
    public static int ATTR_V2 = 1;
    public static int ATTR_V3 = 2;
    public static int ATTR_V6 = 8;
    public static int ATTR_V7 = 16;
    public static int ATTR_V8 = 70;
    public static int ATTR_W = 16;
    public static int ATTR_W1 = 0;
    public static int ATTR_W2 = 2;
    public static int ATTR_W3 = 3;
    public static int ATTR_W4 = 0;
    public static int ATTR_W5 = 0;
    public static int ATTR_W6 = 9;
    public static int ATTR_W7 = 17;
    public static int ATTR_W8 = 71;
    public static int ATTR_X = 17;
    public static int ATTR_X0 = 3;
    public static int ATTR_X1 = 1;
    public static int ATTR_X2 = 3;
    public static int ATTR_X3 = 4;
    public static int ATTR_X4 = 1;
    public static int ATTR_X6 = 10;
    public static int ATTR_X7 = 18;
    public static int ATTR_X8 = 72;
    public static int ATTR_Y = 18;
    public static int ATTR_Y1 = 2;
    public static int ATTR_Y2 = 4;
    public static int ATTR_Y3 = 5;
    public static int ATTR_Y4 = 2;
    public static int ATTR_Y6 = 11;
    public static int ATTR_Y7 = 19;
    public static int ATTR_Y8 = 73;
    public static int ATTR_Z = 19;
    /**
     * ATTR_Z0 = 0 does not follow ATTR_Y-series values and belongs with no neighbouring run, so
     * treat it as pointing at the first slot of its own array.
     */
    public static int ATTR_Z0 = 0;
    public static int ATTR_Z3 = 6;
    public static int ATTR_Z4 = 3;
    public static int ATTR_Z6 = 12;
    public static int ATTR_Z7 = 20;
    /**
     * ATTR_a0 through ATTR_g0 run 20 to 26. They overlap the values of ATTR_R0 = 20 up to ATTR_T0
     * = 23 in the uppercase run, so the two runs cannot index the same array without naming the
     * same slot twice.
     */
    public static int ATTR_a0 = 20;
    public static int ATTR_a4 = 7;
    public static int ATTR_a5 = 4;
    /**
     * ATTR_a6 through ATTR_j6 count 0 to 9. ATTR_u6 through ATTR_z6 count 0 to 5 as a separate run
     * further down.
     */
    public static int ATTR_a6 = 0;
    /**
     * ATTR_a7 through ATTR_n7 climb from 13 to 26, so their array needs at least 27 entries.
     * Values 13 to 20 collide with ATTR_S7 through ATTR_Z7, which is why these two runs cannot
     * point into the same array.
     */
    public static int ATTR_a7 = 13;
    public static int ATTR_a8 = 21;
    /**
     * ATTR_a9, ATTR_b9 and ATTR_c9 are the only 9-suffixed constants and name positions 0, 1 and
     * 2, so their array needs at least three entries.
     */
    public static int ATTR_a9 = 0;
    public static int ATTR_b0 = 21;
    public static int ATTR_b3 = 0;
    public static int ATTR_b4 = 8;
    public static int ATTR_b6 = 1;
    public static int ATTR_b7 = 14;
    public static int ATTR_b8 = 22;
    public static int ATTR_b9 = 1;
    public static int ATTR_c0 = 22;
    public static int ATTR_c1 = 0;
    public static int ATTR_c3 = 1;
    public static int ATTR_c4 = 9;
    public static int ATTR_c6 = 2;
    public static int ATTR_c7 = 15;
    public static int ATTR_c8 = 23;
    public static int ATTR_c9 = 2;
    public static int ATTR_d0 = 23;
    public static int ATTR_d1 = 1;
    public static int ATTR_d3 = 2;
    public static int ATTR_d6 = 3;
    public static int ATTR_d7 = 16;
    public static int ATTR_d8 = 24;
    public static int ATTR_e0 = 24;
    public static int ATTR_e1 = 3;
    public static int ATTR_e3 = 3;
    /**
     * ATTR_e4 through ATTR_l4 count 0 to 7. The next names, ATTR_m4 and ATTR_n4, jump to 11 and
     * 12, so in this run positions 8 to 10 have no name.
     */
    public static int ATTR_e4 = 0;
    public static int ATTR_e6 = 4;
    public static int ATTR_e7 = 17;
    public static int ATTR_e8 = 25;
    public static int ATTR_f0 = 25;
    public static int ATTR_f1 = 4;
    public static int ATTR_f3 = 4;
    public static int ATTR_f4 = 1;
    public static int ATTR_f6 = 5;
    public static int ATTR_f7 = 18;
    public static int ATTR_f8 = 26;
    public static int ATTR_g0 = 26;
    public static int ATTR_g1 = 5;
    public static int ATTR_g3 = 5;
    public static int ATTR_g4 = 2;
    public static int ATTR_g6 = 6;
    public static int ATTR_g7 = 19;
    public static int ATTR_g8 = 27;
    public static int ATTR_h1 = 6;
    public static int ATTR_h3 = 6;
    public static int ATTR_h4 = 3;
    public static int ATTR_h6 = 7;
    public static int ATTR_h7 = 20;
    public static int ATTR_h8 = 28;
    public static int ATTR_i0 = 1;
    public static int ATTR_i1 = 7;
    public static int ATTR_i4 = 4;
    public static int ATTR_i6 = 8;
    public static int ATTR_i7 = 21;
    public static int ATTR_i8 = 29;
    public static int ATTR_j0 = 2;
    public static int ATTR_j1 = 8;
    public static int ATTR_j3 = 0;
    public static int ATTR_j4 = 5;
    public static int ATTR_j6 = 9;
    public static int ATTR_j7 = 22;
    public static int ATTR_j8 = 30;
    public static int ATTR_k0 = 3;
    public static int ATTR_k1 = 9;
    public static int ATTR_k3 = 1;
    public static int ATTR_k4 = 6;
    public static int ATTR_k7 = 23;
    public static int ATTR_k8 = 31;
    public static int ATTR_l = 0;
    public static int ATTR_l0 = 4;
    public static int ATTR_l1 = 10;
    public static int ATTR_l3 = 2;
    public static int ATTR_l4 = 7;
    /**
     * ATTR_l5 through ATTR_p5 count 0 to 4. ATTR_r5 through ATTR_z5 start again at 0 and reach 8,
     * so ATTR_l5 and ATTR_r5 both hold 0 while naming slots of different arrays.
     */
    public static int ATTR_l5 = 0;
    public static int ATTR_l7 = 24;
    public static int ATTR_l8 = 32;
    public static int ATTR_m = 1;
    public static int ATTR_m0 = 5;
    public static int ATTR_m1 = 11;
    public static int ATTR_m3 = 3;
    public static int ATTR_m4 = 11;
    public static int ATTR_m5 = 1;
    public static int ATTR_m6 = 2;
    public static int ATTR_m7 = 25;
    public static int ATTR_m8 = 33;
    public static int ATTR_n = 2;
    public static int ATTR_n0 = 6;
    public static int ATTR_n1 = 12;
    public static int ATTR_n3 = 4;
    public static int ATTR_n4 = 12;
    public static int ATTR_n5 = 2;
    public static int ATTR_n6 = 3;
    public static int ATTR_n7 = 26;
    public static int ATTR_n8 = 34;
    public static int ATTR_o = 3;
    public static int ATTR_o0 = 7;
    public static int ATTR_o1 = 13;
    public static int ATTR_o2 = 0;
    public static int ATTR_o3 = 5;
    public static int ATTR_o5 = 3;
    public static int ATTR_o6 = 4;
    public static int ATTR_o8 = 35;
    public static int ATTR_p = 4;
    public static int ATTR_p0 = 8;
    public static int ATTR_p1 = 14;
    public static int ATTR_p2 = 1;
    public static int ATTR_p3 = 6;
    /**
     * ATTR_p4 through ATTR_y4 climb from 0 to 10 but skip 5: ATTR_t4 is 4 and ATTR_u4 is 6.
     */
    public static int ATTR_p4 = 0;
    public static int ATTR_p5 = 4;
    public static int ATTR_p6 = 5;
    /**
     * ATTR_p7 through ATTR_z7 count 0 to 10, a third 7-suffixed run whose values overlap both the
     * F7 run and the a7 run.
     */
    public static int ATTR_p7 = 0;
    public static int ATTR_p8 = 36;
    public static int ATTR_q = 5;
    public static int ATTR_q0 = 9;
    public static int ATTR_q1 = 15;
    public static int ATTR_q3 = 7;
    public static int ATTR_q4 = 1;
    public static int ATTR_q6 = 6;
    public static int ATTR_q7 = 1;
    public static int ATTR_q8 = 37;
    public static int ATTR_r = 6;
    public static int ATTR_r1 = 16;
    public static int ATTR_r3 = 8;
    public static int ATTR_r4 = 2;
    public static int ATTR_r5 = 0;
    public static int ATTR_r7 = 2;
    public static int ATTR_r8 = 38;
    public static int ATTR_s = 7;
    public static int ATTR_s1 = 17;
    public static int ATTR_s2 = 0;
    public static int ATTR_s3 = 9;
    public static int ATTR_s4 = 3;
    public static int ATTR_s5 = 1;
    public static int ATTR_s7 = 3;
    public static int ATTR_s8 = 39;
    public static int ATTR_t = 8;
    /**
     * ATTR_t0, ATTR_u0 and ATTR_v0 count 0 to 2, and ATTR_x0, ATTR_y0 and ATTR_z0 count 0 to 2
     * again further on. Each trio names the first three slots of its own array.
     */
    public static int ATTR_t0 = 0;
    public static int ATTR_t1 = 18;
    public static int ATTR_t3 = 10;
    public static int ATTR_t4 = 4;
    public static int ATTR_t5 = 2;
    public static int ATTR_t7 = 4;
    public static int ATTR_t8 = 40;
    public static int ATTR_u0 = 1;
    public static int ATTR_u1 = 19;
    public static int ATTR_u3 = 11;
    public static int ATTR_u4 = 6;
    public static int ATTR_u5 = 3;
    /**
     * ATTR_u6 through ATTR_z6 count 0 to 5, the last of the 6-suffixed runs.
     */
    public static int ATTR_u6 = 0;
    public static int ATTR_u7 = 5;
    public static int ATTR_u8 = 41;
    public static int ATTR_v0 = 2;
    public static int ATTR_v1 = 20;
    public static int ATTR_v3 = 12;
    public static int ATTR_v4 = 7;
    public static int ATTR_v5 = 4;
    public static int ATTR_v6 = 1;
    public static int ATTR_v7 = 6;
    public static int ATTR_v8 = 42;
    public static int ATTR_w = 0;
    public static int ATTR_w1 = 21;
    public static int ATTR_w3 = 13;
    public static int ATTR_w4 = 8;
    public static int ATTR_w5 = 5;
    public static int ATTR_w6 = 2;
    public static int ATTR_w7 = 7;
    public static int ATTR_w8 = 43;
    public static int ATTR_x = 1;
    public static int ATTR_x0 = 0;
    public static int ATTR_x1 = 22;
    public static int ATTR_x2 = 0;
    public static int ATTR_x3 = 14;
    public static int ATTR_x4 = 9;
    public static int ATTR_x5 = 6;
    public static int ATTR_x6 = 3;
    public static int ATTR_x7 = 8;
    public static int ATTR_x8 = 44;
    public static int ATTR_y = 2;
    public static int ATTR_y0 = 1;
    public static int ATTR_y1 = 23;
    public static int ATTR_y2 = 1;
    public static int ATTR_y3 = 15;
    public static int ATTR_y4 = 10;
    public static int ATTR_y5 = 7;
    public static int ATTR_y6 = 4;
    public static int ATTR_y7 = 9;
    public static int ATTR_y8 = 45;
    public static int ATTR_z0 = 2;
    public static int ATTR_z1 = 24;
    public static int ATTR_z2 = 2;
    public static int ATTR_z3 = 16;
    public static int ATTR_z5 = 8;
    public static int ATTR_z6 = 5;
    public static int ATTR_z7 = 10;
    public static int ATTR_z8 = 46;
    /**
     * Each array lists attribute ids, and a position constant used as an index picks one id from
     * it. STYLEABLE_a holds 29 ids in ascending order, so valid positions are 0 to 28. The id
     * 2130969009 is at position 12 here, 3 in STYLEABLE_k and 0 in STYLEABLE_l2, so each position
     * must be taken from the array being read. The array objects are shared: writing into one
     * element changes it for every reader of this field.
     */
    public static int[] STYLEABLE_a = {2130968655, 2130968663, 2130968664, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130968950, 2130968976, 2130968977, 2130969009, 2130969154, 2130969162, 2130969170, 2130969171, 2130969175, 2130969194, 2130969217, 2130969343, 2130969518, 2130969588, 2130969603, 2130969604, 2130969751, 2130969755, 2130969893, 2130969908};
    /**
     * STYLEABLE_b holds one id, so only position 0 is valid. The same id 16842931 is also at
     * position 0 in STYLEABLE_i2, STYLEABLE_N2 and STYLEABLE_I5.
     */
    public static int[] STYLEABLE_b = {16842931};
    public static int[] STYLEABLE_c = {16843071};
    /**
     * STYLEABLE_d has length 0. A loop over it runs zero times, and any index, even 0, throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int[] STYLEABLE_d = new int[0];
    /**
     * STYLEABLE_e shares four ids with STYLEABLE_a, but only the first two keep their positions.
     * 2130969154 is at 3 here and at 13 in STYLEABLE_a, and 2130969755 is at 4 here and at 26
     * there.
     */
    public static int[] STYLEABLE_e = {2130968655, 2130968663, 2130968819, 2130969154, 2130969755, 2130969908};
    public static int[] STYLEABLE_f = {2130969042, 2130969201};
    public static int[] STYLEABLE_g = {16842994, 2130968731, 2130968734, 2130969332, 2130969333, 2130969513, 2130969690, 2130969698};
    /**
     * STYLEABLE_h has the same six ids in the same order as STYLEABLE_G6. Each initializer creates
     * its own array object, though, so writing into one leaves the other unchanged.
     */
    public static int[] STYLEABLE_h = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static int[] STYLEABLE_i = {16842960, 16843161};
    /**
     * 16843161 is at position 0 here, at position 1 in STYLEABLE_i (after 16842960), and alone at
     * position 0 in STYLEABLE_H6.
     */
    public static int[] STYLEABLE_j = {16843161, 16843849, 16843850, 16843851};
    public static int[] STYLEABLE_k = {16842964, 16843919, 16844096, 2130969009, 2130969056, 2130969321, 2130969322, 2130969323, 2130969741};
    public static int[] STYLEABLE_u = {2130969732, 2130969733, 2130969737, 2130969738};
    public static int[] STYLEABLE_v = {2130969317, 2130969318, 2130969319};
    /**
     * STYLEABLE_z is also empty, so no position constant can read from it.
     */
    public static int[] STYLEABLE_z = new int[0];
    public static int[] STYLEABLE_A = {16843033, 2130969720, 2130969890, 2130969891};
    public static int[] STYLEABLE_B = {16843074, 2130969884, 2130969885, 2130969886};
    public static int[] STYLEABLE_C = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * STYLEABLE_D holds 22 ascending ids, so valid positions are 0 to 21. Its last four ids also
     * close STYLEABLE_o7, but at different positions: 2130969130 is at 16 here and at 12 there,
     * after that array's twelve smaller ids.
     */
    public static int[] STYLEABLE_D = {16842804, 2130968648, 2130968649, 2130968650, 2130968651, 2130968652, 2130968989, 2130968990, 2130968991, 2130968992, 2130968994, 2130968995, 2130968996, 2130968997, 2130969013, 2130969093, 2130969130, 2130969140, 2130969245, 2130969325, 2130969799, 2130969854};
    /**
     * STYLEABLE_E holds well over a hundred ids. The two smaller ids, 16842839 and 16842926, take
     * positions 0 and 1, so the first larger id, 2130968579, is at position 2. Inserting or
     * removing an id anywhere shifts every later position by one.
     */
    public static int[] STYLEABLE_E = {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968617, 2130968623, 2130968624, 2130968625, 2130968626, 2130968646, 2130968704, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968736, 2130968737, 2130968764, 2130968775, 2130968832, 2130968833, 2130968834, 2130968836, 2130968837, 2130968838, 2130968839, 2130968864, 2130968866, 2130968888, 2130968919, 2130968973, 2130968974, 2130968975, 2130968979, 2130968984, 2130969002, 2130969003, 2130969006, 2130969007, 2130969008, 2130969170, 2130969188, 2130969328, 2130969329, 2130969330, 2130969331, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969550, 2130969551, 2130969552, 2130969587, 2130969589, 2130969611, 2130969613, 2130969614, 2130969615, 2130969658, 2130969662, 2130969663, 2130969664, 2130969708, 2130969709, 2130969763, 2130969822, 2130969824, 2130969825, 2130969826, 2130969828, 2130969829, 2130969830, 2130969831, 2130969842, 2130969843, 2130969911, 2130969912, 2130969914, 2130969915, 2130969956, 2130969970, 2130969971, 2130969972, 2130969973, 2130969974, 2130969975, 2130969976, 2130969977, 2130969978, 2130969979};
    public static int[] STYLEABLE_F = {2130968644, 2130968656, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130969172, 2130969173, 2130969244, 2130969401, 2130969405, 2130969528, 2130969530, 2130969953, 2130969954};
    public static int[] STYLEABLE_h0 = {16843065, 2130969159, 2130969195, 2130969200, 2130969444, 2130969682, 2130969684, 2130969923, 2130969926, 2130969933};
    public static int[] STYLEABLE_r0 = {2130968622, 2130968665, 2130969009, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969163, 2130969439, 2130969517, 2130969542, 2130969544, 2130969545, 2130969625};
    public static int[] STYLEABLE_s0 = {16843072, 2130968894, 2130969211, 2130969669, 2130969677};
    /**
     * The first five ids of STYLEABLE_w0 (positions 0 to 4) match STYLEABLE_l6 in the same order.
     * Position 5 already differs (2130968691 here, 2130968921 there), so a shared constant is only
     * right for both arrays below 5.
     */
    public static int[] STYLEABLE_w0 = {16843039, 16843040, 16843840, 2130968665, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968696, 2130968697, 2130968698, 2130968699, 2130969147, 2130969348, 2130969349, 2130969350, 2130969542, 2130969544, 2130969545, 2130969549, 2130969669, 2130969677, 2130969681};
    public static int[] STYLEABLE_U0 = {2130968627};
    public static int[] STYLEABLE_V0 = {2130969610, 2130969680};
    public static int[] STYLEABLE_W0 = {16843071, 16843072, 2130968740, 2130968741, 2130968742, 2130968744, 2130968745, 2130968746, 2130968910, 2130968911, 2130968913, 2130968914, 2130968916};
    public static int[] STYLEABLE_Y0 = {2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758};
    public static int[] STYLEABLE_a1 = {16843016, 2130968761, 2130968762, 2130968763};
    public static int[] STYLEABLE_b1 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968767, 2130968768, 2130968772, 2130968773, 2130968776, 2130968777, 2130968778, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968791, 2130968792, 2130968793, 2130968795, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130968818, 2130969025, 2130969160, 2130969176, 2130969180, 2130969630, 2130969669, 2130969677, 2130969687, 2130969844, 2130969859};
    public static int[] STYLEABLE_Q1 = {2130968766, 2130968787, 2130968788, 2130968789, 2130969666, 2130969699, 2130969700};
    public static int[] STYLEABLE_R1 = {2130969196, 2130969198, 2130969199};
    public static int[] STYLEABLE_S1 = {2130968808, 2130968811};
    public static int[] STYLEABLE_V1 = {2130968809, 2130969379, 2130969667};
    public static int[] STYLEABLE_Z1 = {2130968823, 2130968824, 2130968825, 2130968917, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969073, 2130969142, 2130969404, 2130969652, 2130969654, 2130969742, 2130969893, 2130969895, 2130969897, 2130969904, 2130969907, 2130969910};
    public static int[] STYLEABLE_a2 = {2130969255, 2130969256};
    public static int[] STYLEABLE_b2 = {16843173, 16843551, 16844359, 2130968628, 2130969240};
    public static int[] STYLEABLE_c2 = {16843015, 2130968728, 2130968738, 2130968739};
    /**
     * STYLEABLE_d2 and STYLEABLE_g2 agree for positions 0 to 12. At position 13, d2 has 16843551,
     * while g2 inserts 16843189 and 16843190 there and at 14, which pushes 16843551 to 15. A
     * position taken from one of these arrays is two slots off in the other from that point on.
     */
    public static int[] STYLEABLE_d2 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968635, 2130968685, 2130968686, 2130968687, 2130968760, 2130968899, 2130968900, 2130968988, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969150, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969315, 2130969320, 2130969494, 2130969495, 2130969558, 2130969572, 2130969580, 2130969605, 2130969606, 2130969607, 2130969936, 2130969938, 2130969940, 2130969961};
    /**
     * STYLEABLE_e2 departs from STYLEABLE_d2 already at position 1 (16842965 here, 16842960
     * there). Although the two lists share many later ids, they hold them at different positions.
     */
    public static int[] STYLEABLE_e2 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968685, 2130968686, 2130968687, 2130968760, 2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 2130968896, 2130968899, 2130968900, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969150, 2130969249, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969315, 2130969316, 2130969320};
    public static int[] STYLEABLE_f2 = {2130968902, 2130969579};
    public static int[] STYLEABLE_g2 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968635, 2130968685, 2130968686, 2130968687, 2130968760, 2130968895, 2130968899, 2130968900, 2130968971, 2130968988, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969150, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969299, 2130969300, 2130969301, 2130969302, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969315, 2130969320, 2130969494, 2130969495, 2130969558, 2130969572, 2130969580, 2130969607, 2130969938, 2130969940};
    public static int[] STYLEABLE_h2 = {2130969239, 2130969740};
    public static int[] STYLEABLE_i2 = {16842931, 2130969252, 2130969253, 2130969254, 2130969303, 2130969313, 2130969314};
    public static int[] STYLEABLE_j2 = {2130968643, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968951, 2130968952, 2130968953, 2130969441};
    public static int[] STYLEABLE_k2 = {2130968641, 2130968642, 2130968684, 2130968831, 2130968993, 2130969146, 2130969707, 2130969865};
    public static int[] STYLEABLE_l2 = {2130969009};
    public static int[] STYLEABLE_m2 = {2130968822, 2130969009, 2130969066, 2130969067, 2130969160, 2130969687, 2130969691};
    public static int[] STYLEABLE_n2 = {2130968688, 2130968689};
    public static int[] STYLEABLE_q2 = {16842766, 2130968665, 2130968666, 2130968703, 2130969009, 2130969025, 2130969081, 2130969082, 2130969160, 2130969174, 2130969403, 2130969595, 2130969630, 2130969669, 2130969677, 2130969687, 2130969948};
    public static int[] STYLEABLE_r2 = {2130968688};
    public static int[] STYLEABLE_t2 = {2130969228, 2130969326};
    public static int[] STYLEABLE_u2 = {2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138};
    public static int[] STYLEABLE_v2 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969129, 2130969139, 2130969140, 2130969141, 2130969945};
    public static int[] STYLEABLE_w2 = {16843017, 16843264, 2130969144};
    public static int[] STYLEABLE_A2 = {16842755, 16842960, 16842961};
    public static int[] STYLEABLE_B2 = {16842755, 16842961};
    public static int[] STYLEABLE_C2 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static int[] STYLEABLE_D2 = {16843173, 16844052};
    public static int[] STYLEABLE_E2 = {2130968630, 2130968700, 2130968722, 2130968918, 2130968939, 2130969189, 2130969190, 2130969191, 2130969192, 2130969539, 2130969632, 2130969638, 2130969649, 2130969963};
    public static int[] STYLEABLE_F2 = {2130969348, 2130969349, 2130969350, 2130969542, 2130969544, 2130969545, 2130969547, 2130969549};
    /**
     * STYLEABLE_G2 starts with 16843551 and then 16843552. STYLEABLE_f9 starts directly with
     * 16843552, so every id in that shared stretch sits one position lower in f9.
     */
    public static int[] STYLEABLE_G2 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968943, 2130969145, 2130969494, 2130969496, 2130969936, 2130969938, 2130969940};
    /**
     * STYLEABLE_H2 and STYLEABLE_J2 each hold 21 ids, and positions 0 to 15 are the same in both.
     * From position 16, H2 holds 2130969965 to 2130969969 while J2 holds 2130969964 to 2130969968,
     * so 2130969965 is at 16 here and at 17 in J2.
     */
    public static int[] STYLEABLE_H2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968943, 2130969145, 2130969494, 2130969496, 2130969938, 2130969940, 2130969965, 2130969966, 2130969967, 2130969968, 2130969969};
    public static int[] STYLEABLE_I2 = {2130968943, 2130968988, 2130969145, 2130969237, 2130969496, 2130969558, 2130969567, 2130969568, 2130969569, 2130969570, 2130969701, 2130969938};
    public static int[] STYLEABLE_J2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968943, 2130969145, 2130969494, 2130969496, 2130969938, 2130969940, 2130969964, 2130969965, 2130969966, 2130969967, 2130969968};
    public static int[] STYLEABLE_K2 = {2130969145, 2130969496, 2130969497, 2130969498, 2130969531, 2130969533, 2130969534, 2130969942, 2130969943, 2130969944, 2130969958, 2130969959, 2130969960};
    public static int[] STYLEABLE_L2 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968685, 2130968686, 2130968687, 2130968760, 2130968899, 2130968900, 2130969150, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969315, 2130969320, 2130969402, 2130969407, 2130969443, 2130969447};
    public static int[] STYLEABLE_M2 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968977, 2130968982, 2130969437, 2130969685};
    public static int[] STYLEABLE_N2 = {16842931, 16842996, 16842997, 16843137};
    public static int[] STYLEABLE_O2 = {2130969193, 2130969197, 2130969932};
    public static int[] STYLEABLE_S2 = {16843436, 16843437};
    public static int[] STYLEABLE_T2 = {2130968658, 2130968659, 2130968660, 2130968661, 2130968665};
    public static int[] STYLEABLE_Z2 = {2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356};
    public static int[] STYLEABLE_a3 = {16843296, 16843916, 2130969001, 2130969694, 2130969695, 2130969696, 2130969697};
    public static int[] STYLEABLE_i3 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968665, 2130968666, 2130968927, 2130969009, 2130969175, 2130969177, 2130969178, 2130969179, 2130969181, 2130969182, 2130969630, 2130969669, 2130969677, 2130969743, 2130969744, 2130969909};
    public static int[] STYLEABLE_D3 = {16842766, 2130968765, 2130969666, 2130969700};
    public static int[] STYLEABLE_I3 = {16843277, 2130968665, 2130968957, 2130968958, 2130968959, 2130968961, 2130969523, 2130969612, 2130969983, 2130969984, 2130969986};
    public static int[] STYLEABLE_S3 = {16843191, 16843192, 16843193, 16843194, 2130969209, 2130969221, 2130969222, 2130969229, 2130969230, 2130969235};
    public static int[] STYLEABLE_d4 = {16843237, 2130968743, 2130968767, 2130968769, 2130968770, 2130968771, 2130968772, 2130969630, 2130969669, 2130969677, 2130969734, 2130969743, 2130969744};
    public static int[] STYLEABLE_o4 = {16843015, 2130968728, 2130968730, 2130968732, 2130968733, 2130968738, 2130968759, 2130968774, 2130969027, 2130969034, 2130969950};
    public static int[] STYLEABLE_z4 = {2130969735, 2130969736};
    public static int[] STYLEABLE_A4 = {2130968978, 2130968980, 2130968981, 2130968983, 2130969246};
    public static int[] STYLEABLE_F4 = {2130968738, 2130969950};
    /**
     * The pair 2130969669 and 2130969677 fills STYLEABLE_I4 at positions 0 and 1. The same
     * adjacent pair appears inside many larger arrays, such as STYLEABLE_b1, STYLEABLE_q2 and
     * STYLEABLE_E7, each time at other positions.
     */
    public static int[] STYLEABLE_I4 = {2130969669, 2130969677};
    public static int[] STYLEABLE_L4 = {2130969869, 2130969870, 2130969871, 2130969872, 2130969927, 2130969928, 2130969929};
    /**
     * STYLEABLE_M4 and STYLEABLE_Q4 differ only at position 0. Positions 1 and 2 hold 16844159 and
     * 2130969325 in both.
     */
    public static int[] STYLEABLE_M4 = {16843958, 16844159, 2130969325};
    public static int[] STYLEABLE_Q4 = {16842804, 16844159, 2130969325};
    public static int[] STYLEABLE_U4 = {2130968665, 2130968810, 2130969238};
    public static int[] STYLEABLE_V4 = {2130969344, 2130969346, 2130969517, 2130969752, 2130969894};
    public static int[] STYLEABLE_b5 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * STYLEABLE_c5 puts 16842754 first, so 16842766, which is at position 0 in STYLEABLE_b5, is at
     * position 1 here.
     */
    public static int[] STYLEABLE_c5 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968629, 2130968903, 2130969181, 2130969182, 2130969529, 2130969683, 2130969917};
    public static int[] STYLEABLE_d5 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969593, 2130969745};
    public static int[] STYLEABLE_e5 = {2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453};
    public static int[] STYLEABLE_f5 = {2130968632, 2130968635, 2130968988, 2130969493, 2130969495, 2130969558, 2130969605, 2130969606, 2130969607, 2130969938};
    public static int[] STYLEABLE_g5 = {2130969532, 2130969535};
    public static int[] STYLEABLE_h5 = {2130968638, 2130968940, 2130969249, 2130969454, 2130969494, 2130969688};
    public static int[] STYLEABLE_i5 = {2130968963, 2130969250};
    public static int[] STYLEABLE_j5 = {2130969796, 2130969797, 2130969798};
    public static int[] STYLEABLE_k5 = {16843093, 16843097, 16843173, 2130969347, 2130969669};
    public static int[] STYLEABLE_q5 = {2130968615, 2130968665, 2130969009, 2130969207, 2130969208, 2130969213, 2130969214, 2130969218, 2130969219, 2130969220, 2130969232, 2130969233, 2130969234, 2130969235, 2130969243, 2130969438};
    public static int[] STYLEABLE_H5 = {2130969153, 2130969216, 2130969440, 2130969542, 2130969547, 2130969549, 2130969669, 2130969677};
    public static int[] STYLEABLE_I5 = {16842931, 16842964, 16842973, 16843039, 2130968706, 2130968980, 2130968981, 2130968999, 2130969009, 2130969153, 2130969208, 2130969210, 2130969212, 2130969213, 2130969214, 2130969215, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969231, 2130969233, 2130969235, 2130969236, 2130969438, 2130969669, 2130969677, 2130969746, 2130969747, 2130969748, 2130969749, 2130969918};
    public static int[] STYLEABLE_J5 = {2130968807, 2130969794};
    public static int[] STYLEABLE_K5 = {2130968645, 2130968985, 2130968986, 2130968987, 2130969324, 2130969398, 2130969406, 2130969499, 2130969521, 2130969537, 2130969631, 2130969715, 2130969716, 2130969717, 2130969718, 2130969719, 2130969919, 2130969920, 2130969921};
    public static int[] STYLEABLE_L5 = {16843126, 16843465, 2130969538};
    public static int[] STYLEABLE_M5 = {2130969731};
    public static int[] STYLEABLE_N5 = {16842972, 16843551, 2130969291, 2130969494, 2130969961};
    public static int[] STYLEABLE_O5 = {2130969379};
    public static int[] STYLEABLE_Q5 = {2130969445, 2130969951};
    public static int[] STYLEABLE_R5 = {2130969541, 2130969548};
    public static int[] STYLEABLE_S5 = {16842948, 16842987, 16842993, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969251, 2130969629, 2130969706, 2130969721};
    public static int[] STYLEABLE_U5 = {2130969202};
    public static int[] STYLEABLE_V5 = {2130968695};
    public static int[] STYLEABLE_X5 = {16842804, 16843087, 16843088, 2130968665, 2130968964, 2130968967, 2130969009, 2130969143, 2130969161, 2130969517, 2130969743, 2130969744, 2130969892};
    public static int[] STYLEABLE_Y5 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968633, 2130968634, 2130968647, 2130968654, 2130968665, 2130968812, 2130968893, 2130968966, 2130969148, 2130969153, 2130969161, 2130969183, 2130969248, 2130969608, 2130969609, 2130969655, 2130969656, 2130969657, 2130969750, 2130969759, 2130969949, 2130969962};
    public static int[] STYLEABLE_Z5 = {2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968928, 2130968929, 2130968930, 2130968931, 2130968932};
    public static int[] STYLEABLE_k6 = {2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130969669, 2130969677, 2130969743, 2130969744};
    public static int[] STYLEABLE_l6 = {16843039, 16843040, 16843840, 2130968665, 2130968690, 2130968921, 2130969669, 2130969677};
    /**
     * STYLEABLE_r6 holds 30 ids, and its last one, 2130969932, is at position 29. The same id is
     * at position 2 in STYLEABLE_O2, the third of that array's three ids.
     */
    public static int[] STYLEABLE_r6 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969151, 2130969152, 2130969241, 2130969242, 2130969446, 2130969866, 2130969867, 2130969868, 2130969873, 2130969874, 2130969875, 2130969879, 2130969880, 2130969881, 2130969882, 2130969883, 2130969887, 2130969888, 2130969889, 2130969923, 2130969924, 2130969925, 2130969930, 2130969931, 2130969932};
    public static int[] STYLEABLE_s6 = {2130969703, 2130969704, 2130969705};
    public static int[] STYLEABLE_t6 = {16843039, 2130968613, 2130968636, 2130968662, 2130968665, 2130968666, 2130969009, 2130969399, 2130969669, 2130969677};
    public static int[] STYLEABLE_E6 = {16842930, 16843126, 16843131, 16843362, 2130969588};
    public static int[] STYLEABLE_F6 = {16842960, 2130968901};
    public static int[] STYLEABLE_G6 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static int[] STYLEABLE_H6 = {16843161};
    public static int[] STYLEABLE_I6 = {2130968968};
    public static int[] STYLEABLE_J6 = {16843044, 16843045, 16843074, 2130969689, 2130969714, 2130969761, 2130969762, 2130969764, 2130969876, 2130969877, 2130969878, 2130969922, 2130969934, 2130969935};
    /**
     * STYLEABLE_K6 holds only 2130969950 at position 0. That id is at position 1 in STYLEABLE_F4
     * and at the last position, 10, of the eleven ids in STYLEABLE_o4.
     */
    public static int[] STYLEABLE_K6 = {2130969950};
    public static int[] STYLEABLE_L6 = {16842754, 16842994, 16843087};
    /**
     * STYLEABLE_M6 holds 27 ids from one unbroken numeric range except that 2130969787 and
     * 2130969790 are absent. So from 2130969788 onward an id's position is one less than its
     * distance from the first id, and from 2130969791 onward two less.
     */
    public static int[] STYLEABLE_M6 = {2130969765, 2130969766, 2130969767, 2130969768, 2130969769, 2130969770, 2130969771, 2130969772, 2130969773, 2130969774, 2130969775, 2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783, 2130969784, 2130969785, 2130969786, 2130969788, 2130969789, 2130969791, 2130969792, 2130969793};
    public static int[] STYLEABLE_o7 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969130, 2130969140, 2130969799, 2130969854};
    public static int[] STYLEABLE_C7 = {2130969849};
    public static int[] STYLEABLE_E7 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130968941, 2130968942, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969035, 2130969036, 2130969057, 2130969155, 2130969156, 2130969157, 2130969158, 2130969166, 2130969167, 2130969168, 2130969169, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969576, 2130969577, 2130969578, 2130969590, 2130969591, 2130969592, 2130969669, 2130969677, 2130969724, 2130969725, 2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969756, 2130969757, 2130969758};
    public static int[] STYLEABLE_Z8 = {16842804, 2130969023, 2130969024};
    public static int[] STYLEABLE_d9 = {16842927, 16843072, 2130968729, 2130968820, 2130968821, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130969343, 2130969345, 2130969400, 2130969438, 2130969515, 2130969516, 2130969588, 2130969751, 2130969753, 2130969754, 2130969893, 2130969898, 2130969899, 2130969900, 2130969901, 2130969902, 2130969903, 2130969905, 2130969906};
    public static int[] STYLEABLE_e9 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968665, 2130969686};
    public static int[] STYLEABLE_f9 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969936};
    public static int[] STYLEABLE_g9 = {16842960, 2130968653, 2130968897, 2130968898, 2130969004, 2130969250, 2130969491, 2130969558, 2130969722, 2130969937, 2130969939};
    public static int[] STYLEABLE_h9 = {2130968901, 2130969621, 2130969622, 2130969623, 2130969624};
    public static int[] STYLEABLE_i9 = {16842752, 16842970, 2130969543, 2130969546, 2130969864};
    public static int[] STYLEABLE_j9 = {16842964, 2130968665, 2130968666};
    /**
     * STYLEABLE_k9 holds one id, so only position 0 is valid. That id, 16842948, is also the first
     * id of STYLEABLE_d2, STYLEABLE_e2, STYLEABLE_g2 and STYLEABLE_L2.
     */
    public static int[] STYLEABLE_k9 = {16842948};
    /**
     * STYLEABLE_l9 holds three ids, so valid positions are 0 to 2. Its first id, 16842960, is at
     * position 0 in STYLEABLE_F6 and STYLEABLE_g9 too, but at position 1 in STYLEABLE_d2 and
     * STYLEABLE_A2.
     */
    public static int[] STYLEABLE_l9 = {16842960, 16842994, 16842995};
}
