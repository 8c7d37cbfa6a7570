package com.sun.web.admin.monitoring;

/**
 * Average calculating utility class for config-level monitoring.
 */
class ConfigStatsAverage {
    private float average;
    private int countNodes;

    /**
     * Constructor.
     */
    ConfigStatsAverage() {
        reset();
    }

    /**
     * Recalculates the average value for a new input value.
     *
     * @param input The value to incorporate in the new average value.
     */
    void recalculateAverage(float input) {
        // Running mean from the old mean and count. For example, average 4 over 2 nodes plus input
        // 7 gives total 15, 3 nodes, average 5. Float rounding can accumulate.
        float total = (average * countNodes) + input;
        countNodes++;
        average = total/countNodes;
    }

    /**
     * Returns the current average value.
     *
     * @return Current average value.
     */
    float getAverageValue() {
        return average;
    }
    
    /**
     * Resets the Average value clearing the instance to reuse the object.
     */
    void reset(){
        average = 0;
        countNodes = 0;
    }
}
