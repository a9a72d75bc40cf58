/*
 * An observable list of row items that also carries a total count, kept apart from its size and
 * exposed as a bindable property. Element changes go through ObservableArrayList's list callbacks,
 * while total-count changes go through this list's own PropertyChangeRegistry under BR.totalCount.
 */
package com.drabelix.androidcore.utils.browse;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.PropertyChangeRegistry;

import com.drabelix.androidcore.utils.BR;

import java.util.Collection;

@Deprecated
public abstract class RowItemsList<T> extends ObservableArrayList<T> implements Observable {
    private int totalCount;
    private PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    public RowItemsList() {
        super();
    }

    public RowItemsList(Collection<T> collection) {
        super();
        // The items are added right after construction, while no callbacks are registered yet.
        addAll(collection);
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        propertyChangeRegistry.add(onPropertyChangedCallback);
    }

    public int getTotalCount() {
        return totalCount;
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        propertyChangeRegistry.remove(onPropertyChangedCallback);
    }

    /**
     * Notifies on every call, even when the value is unchanged.
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        propertyChangeRegistry.notifyChange(this, BR.totalCount);
    }
}
