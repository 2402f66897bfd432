/*
 * Shows a grid of channels read from a bundled JSON asset, and opens a channel when its cell is
 * tapped. On creation it parses the asset into listContent, binds the grid through the inner
 * adapter, and then places a banner ad. The adapter reads that same list and loads each cover
 * bitmap from the assets. A tap starts ContentActivity with the entry's link and title as extras.
 * Once the ad view exists, it is paused and resumed along with the activity.
 */
package com.tv.freechannel.congokinshasa;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {
    private FrameLayout adContainer;
    private AdView mAdView;
    private GridView gView;
    private ArrayList<ItemContent> listContent;
    /**
     * A path relative to the app's assets, opened through the AssetManager rather than the file
     * system.
     */
    private final String pathContent;

    public MainActivity() {
        listContent = new ArrayList<>();
        pathContent = "contentlist/content.json";
    }

    /**
     * Builds a new banner each time it runs; clearing the container first keeps a repeat call from
     * leaving an older banner beside the new one.
     */
    void admobLoader() {
        adContainer = (FrameLayout) findViewById(R.id.admob);
        adContainer.removeAllViews();
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(this.getString(R.string.adUnitId_banner));
        mAdView.loadAd(new AdRequest.Builder().build());
        adContainer.addView(mAdView);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Parsing runs before the adapter is attached, so the first layout already sees the
        // entries; nothing here tells the grid about later changes to the list.
        convertDataToObject();
        gView = (GridView) findViewById(R.id.gView);
        gView.setAdapter(new ViewContent());
        gView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position serves as the list index, because the adapter shows
                // listContent in order with one cell per entry.
                startActivity(new Intent(MainActivity.this, ContentActivity.class)
                        .putExtra("URL", listContent.get(position).getLink())
                        .putExtra("TITLE_NAME",listContent.get(position).getTitle())
                );
            }
        });
        admobLoader();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mAdView stays null until admobLoader has created it, so the check keeps these calls from
        // running without a banner.
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAdView != null) {
            mAdView.pause();
        }
    }


    // The content asset holds the whole JSON array on its first line.
    public void convertDataToObject() {
        JSONObject jsonItem;
        BufferedReader reader = null;
        // Starting from a new list means a repeat call replaces the entries instead of adding to
        // them.
        listContent = new ArrayList<>();
        try {
            reader = new BufferedReader(
                    new InputStreamReader(getAssets().open(pathContent), "UTF-8"));
            // Only the first line is read; any further lines in the asset are ignored.
            String firstLine = reader.readLine();
            JSONArray arrData = new JSONArray(firstLine);
            if (arrData != null) {
                for (int i = 0; i < arrData.length(); i++) {
                    // getJSONObject throws if an element is not an object; the catch below ends
                    // the loop, and entries parsed before it stay in the list.
                    jsonItem = arrData.getJSONObject(i);
                    ItemContent data = new ItemContent();
                    // The opt getters fall back to default values rather than throwing, so an
                    // entry with a missing key is still added.
                    data.setLink(jsonItem.optString("link"));
                    data.setId(jsonItem.optInt("id"));
                    data.setTitle(jsonItem.optString("title"));
                    data.setCoverImage(jsonItem.optString("cover_image"));
                    listContent.add(data);
                }
            }
            Log.i("", "Size Of Data : " + listContent.size());
        } catch (JSONException jsonException) {
        } catch (IOException e) {
        } finally {
            // The reader is closed after success or a parse failure; it stays null if opening the
            // asset failed.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Reads the outer listContent field on every call rather than holding its own copy.
     */
    class ViewContent extends BaseAdapter {
        @Override
        public int getCount() {
            return listContent.size();
        }

        @Override
        public Object getItem(int position) {
            return listContent.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolderItem viewHolder;
            // Recycled cells carry their ViewHolderItem as a tag, so the child lookups run only
            // when a cell layout is first inflated.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_list, parent, false);
                viewHolder = new ViewHolderItem();
                viewHolder.textViewItem = (TextView) convertView.findViewById(R.id.txtName);
                viewHolder.imageViewItem = (ImageView) convertView.findViewById(R.id.imgCover);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolderItem) convertView.getTag();
            }
            ItemContent objectItem = (ItemContent) getItem(position);
            if (objectItem != null) {
                viewHolder.textViewItem.setText(objectItem.getTitle());
                // Stores the entry id as the title view's tag.
                viewHolder.textViewItem.setTag(objectItem.getId());
                try {
                    // The cover is decoded from the assets on every bind; if the file cannot be
                    // opened, the error is printed and a recycled cell keeps the bitmap it showed
                    // before.
                    viewHolder.imageViewItem.setImageBitmap(getBitmapFromAsset("contentlist/images/"+objectItem.getCoverImage()));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return convertView;
        }

        /**
         * Holds the two child views of one cell layout.
         */
        public class ViewHolderItem {
            private TextView textViewItem;
            private ImageView imageViewItem;
        }

        /**
         * The finally block closes the stream whether decoding returns or throws.
         */
        private Bitmap getBitmapFromAsset(String strName) throws IOException {
            InputStream istr = getAssets().open(strName);
            try {
                return BitmapFactory.decodeStream(istr);
            } finally {
                istr.close();
            }
        }
    }
}
