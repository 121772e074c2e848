/*
 * A RecyclerView.ViewHolder subclass with only a protected no-argument constructor.
 */
package com.zalrelor.mystellar.activity.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class SubscribeFourAgeAdapter$SubscribeFourAgeHolder extends RecyclerView.ViewHolder {

    protected SubscribeFourAgeAdapter$SubscribeFourAgeHolder() {
        super(null);
    }
}
