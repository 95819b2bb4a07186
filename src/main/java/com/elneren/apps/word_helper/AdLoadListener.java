/*
 * Replaces the activity's ad placeholder with the admob_ad_view AdView and starts an ad request
 * when the inherited a(ae, bb) callback runs, while the a(ae, cf) overload only passes on to the
 * superclass. The AdViewListener it installs reaches that view again through this object's
 * activity field.
 */
package com.elneren.apps.word_helper;

import android.view.View;

import com.amazon.device.ads.ae;
import com.amazon.device.ads.bb;
import com.amazon.device.ads.cf;
import com.amazon.device.ads.fe;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

class AdLoadListener extends fe
{
  AdLoadListener(ActivityWordHelper activity)
  {
    this.activity = activity;
  }

  public void a(ae ad, cf data)
  {
    super.a(ad, data);
  }

  public void a(ae ad, bb data)
  {
    activity.adPlaceholderView.setVisibility(View.GONE);
    activity.adView = (AdView)activity.findViewById(R.id.admob_ad_view);
    activity.adView.loadAd(new AdRequest.Builder().build());
    activity.adView.setAdListener(new AdViewListener(this));
    super.a(ad, data);
  }

  final ActivityWordHelper activity;
}
