// Stand-in for org.achartengine.model.CategorySeries of the AChartEngine chart library (not served):
// the named values of a pie chart, as the EMI screens fill it.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class CategorySeries {
    private final String mTitle;
    private final List<String> mCategories = new ArrayList<String>();
    private final List<Double> mValues = new ArrayList<Double>();

    public CategorySeries(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public synchronized void add(String category, double value) {
        mCategories.add(category);
        mValues.add(value);
    }

    public synchronized int getItemCount() {
        return mCategories.size();
    }

    public synchronized String getCategory(int index) {
        return mCategories.get(index);
    }

    public synchronized double getValue(int index) {
        return mValues.get(index);
    }
}
