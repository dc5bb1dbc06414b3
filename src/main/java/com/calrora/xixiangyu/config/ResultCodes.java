/*
 * Declares integer result codes on an interface, so each one is implicitly public static final and
 * an implementing class can use the names unqualified.
 */
package com.calrora.xixiangyu.config;

public interface ResultCodes {
    int CODE_100 = 100;
    int CODE_101 = 101;
    int CODE_102 = 102;
    int CODE_103 = 103;
    int CODE_104 = 104;
    int CODE_105 = 105;
    int CODE_106 = 106;
    int CODE_107 = 107;
    int CODE_108 = 108;
    int CODE_109 = 109;
    int CODE_110 = 110;
    int CODE_111 = 111;

    int CODE_112 = 112;
    int CODE_113 = 113;
    int CODE_114 = 114;
    int CODE_115 = 115;
    int CODE_116 = 116;
    int CODE_117 = 117;
    int CODE_118 = 118;
    int CODE_119 = 119;
    int CODE_120 = 120;
    int CODE_121 = 121;
    int CODE_122 = 122;

    /**
     * Unlike the contiguous 100 to 122 run, this group skips 1004 and 1005 and ends at 10004.
     */
    int CODE_1000 = 1000;
    int CODE_1001 = 1001;
    int CODE_1002 = 1002;
    int CODE_1003 = 1003;
    int CODE_1006 = 1006;
    int CODE_1007 = 1007;
    int CODE_10004 = 10004;

}
