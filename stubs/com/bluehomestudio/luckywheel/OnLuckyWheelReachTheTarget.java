// Stand-in for LuckyWheel's stop listener (com.bluehomestudio:luckywheel), see LuckyWheel.java.
package com.bluehomestudio.luckywheel;

public interface OnLuckyWheelReachTheTarget {
    void onReachTarget();
}
