/*
 * Lists countries with a flag, a name and an optional dial code, and reports a tapped country
 * through a callback. The full list is parsed once from a raw JSON resource in the constructor,
 * and flags come from asset images named by country code. Searching takes two calls: filterLands
 * builds a matching sublist from a snapshot taken on its first call, and updateFilter makes that
 * sublist the shown data.
 */
package com.sellabex.safetytools.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.sellabex.safetytools.R;
import com.sellabex.safetytools.models.adapters.CountryFlag;
import com.sellabex.safetytools.views.CustomTextView;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CountryFlag> data = new ArrayList<>();
    private CountryAdapterCallback countryAdapterCallback;
    private boolean showDialCode;
    private final Context context;
    /**
     * Null until filterLands first runs; after that it holds the list shown at that moment and is
     * not reassigned, so every later search runs over that same set.
     */
    private List<CountryFlag> fullData;

    public CountryAdapter(Context context, CountryAdapterCallback countryAdapterCallback, boolean showDialCode) {
        this.context = context;
        this.countryAdapterCallback = countryAdapterCallback;
        this.showDialCode = showDialCode;

        Gson gson = new Gson();
        InputStream inputStream = context.getResources().openRawResource(R.raw.country_codes);
        Reader reader = new InputStreamReader(inputStream);
        JsonReader jsonReader = new JsonReader(reader);
        // The TypeToken subclass keeps the element type List<CountryFlag> at runtime, which Gson
        // needs to build CountryFlag objects.
        data = gson.fromJson(jsonReader, new TypeToken<List<CountryFlag>>(){}.getType());
        try {
            // Closing the JsonReader also closes the reader and raw stream under it; a failure
            // here is only logged.
            jsonReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public CountryFlag getItemAtPosition(int position) {
        return data.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_country_flag_item, parent, false);
        return new FlagViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FlagViewHolder flagHolder = (FlagViewHolder) holder;
        final CountryFlag countryFlag = this.data.get(position);

        // A null from loadFlag leaves the image view empty for this row.
        flagHolder.adapter_country_flag_img.setImageDrawable(loadFlag(context, countryFlag.getCode()));
        if (showDialCode) {
            flagHolder.adapter_country_flag_text_code.setText(countryFlag.getDial_code());
        } else {
            // Holders are reused, so without clearing the text a recycled row could still show an
            // earlier country's dial code.
            flagHolder.adapter_country_flag_text_code.setText("");
        }
        flagHolder.adapter_country_flag_text_name.setText(countryFlag.getName());
        // The listener captures this row's CountryFlag; each bind of a reused holder replaces it
        // with the current row's country.
        flagHolder.adapter_country_flag_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countryAdapterCallback.onCountrySelected(countryFlag);
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    class FlagViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_country_flag_base)
        LinearLayoutCompat adapter_country_flag_base;

        @BindView(R.id.adapter_country_flag_img)
        AppCompatImageView adapter_country_flag_img;

        @BindView(R.id.adapter_country_flag_text_code)
        CustomTextView adapter_country_flag_text_code;

        @BindView(R.id.adapter_country_flag_text_name)
        CustomTextView adapter_country_flag_text_name;


        FlagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface CountryAdapterCallback {
        void onCountrySelected(CountryFlag countryFlag);
    }

    public List<CountryFlag> filterLands(CharSequence str) {
        if (fullData == null){
            // The copy comes from data as it is at the first call, so an updateFilter before any
            // filterLands would make that list the search base.
            fullData = new ArrayList<>(data);
        }
        List<CountryFlag> countries = new ArrayList<>();
        for (CountryFlag countryFlag : fullData){
            // Matching ignores case and accepts any substring: "ger" matches "Algeria" because
            // "algeria" contains "ger", and an empty string matches every country.
            if (countryFlag.getName().toLowerCase().contains(str.toString().toLowerCase())){
                countries.add(countryFlag);
            }
        }
        return countries;
    }

    public void updateFilter(List<CountryFlag> filteredLands) {
        data = filteredLands;
        notifyDataSetChanged();
    }

    private Drawable loadFlag(Context context, String code) {
        // Reads flags/<code>.png from the app assets; the stream is closed after decoding, and a
        // missing file gives null.
        try (InputStream stream = context.getAssets().open("flags/"+ code + ".png")) {
            return Drawable.createFromStream(stream, null);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
