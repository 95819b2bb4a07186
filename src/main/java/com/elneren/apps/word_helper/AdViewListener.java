/*
 * Hides the activity's AdView when an ad request fails, reaching it through the AdLoadListener
 * that created this listener; a successful load only calls the superclass.
 */
package com.elneren.apps.word_helper;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdViewListener extends AdListener
{
  AdViewListener(AdLoadListener parent)
  {
    this.parent = parent;
  }

  public void onAdLoaded()
  {
    super.onAdLoaded();
  }

  public void onAdFailedToLoad(int i)
  {
    parent.activity.adView.setVisibility(View.GONE);
    super.onAdFailedToLoad(i);
  }

  final AdLoadListener parent;
}
