// Stand-in for org.achartengine.chart.PointStyle of the AChartEngine chart library (not served):
// the point marks that LoanEligibilityResultActivity sets on its line series.
package org.achartengine.chart;

public enum PointStyle {
    CIRCLE
}
