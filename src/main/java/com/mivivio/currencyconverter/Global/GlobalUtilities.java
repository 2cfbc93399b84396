/*
 * Static helpers shared by the app's screens: pairing currencies into two-column rows, printing
 * the current date with month names from resources, mapping sign codes to drawables for the list
 * theme, checking connectivity, styling the support action bar, and building a number formatter
 * with a chosen count of optional decimals. The methods hold no state and do not call one another;
 * each works only from its arguments, the clock, Android resources and system services, and
 * constants from GlobalConstants and SettingsActivity.
 */
package com.mivivio.currencyconverter.Global;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;

import com.mivivio.currencyconverter.R;
import com.mivivio.currencyconverter.SettingsActivity;
import com.mivivio.datatypes.CurrencyChooserDoubleRow;
import com.mivivio.datatypes.TheCurrenciesOrder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Static helper methods used across the application
 */

public class GlobalUtilities {

    /**
     * Groups the items in pairs; an odd last item is paired with itself
     */
    public static ArrayList<CurrencyChooserDoubleRow> convertSingleToDoubleRowItems(ArrayList<TheCurrenciesOrder> items){
        // Holds one row per pair, so its size ends up as half the input size rounded up; an empty
        // input gives an empty list.
        ArrayList<CurrencyChooserDoubleRow> doubleItems = new ArrayList<CurrencyChooserDoubleRow>();
        // Runs once per item although only the first half of the iterations add a row; the later
        // ones match neither branch and add nothing.
        for(int i = 0; i < items.size(); i ++){
            // Row i takes items 2i and 2i+1 while both exist; with five items, i = 0 and 1 give
            // rows (0,1) and (2,3).
            if((((i + 1) * 2) <= items.size())){
                CurrencyChooserDoubleRow doubleRow = new CurrencyChooserDoubleRow(items.get(i * 2).getCurrency(),items.get(i * 2 + 1).getCurrency());
                doubleItems.add(doubleRow);
            }
            // If exists an one element only
            else if((((i + 1) * 2)) == ((items.size() + 1))){
                CurrencyChooserDoubleRow doubleRow = new CurrencyChooserDoubleRow(items.get(i * 2).getCurrency(),items.get(i * 2).getCurrency());
                doubleItems.add(doubleRow);
            }
        }
        return doubleItems;
    }

    /**
     * This function formats the current date on the desired user locale
     * @param con --> The context
     * @param sIsoCodeLocale --> The locale string
     * @return --> The formatted string of the date
     */
    public static String formatDateOnLocale(Context con, String sIsoCodeLocale) {
        // Reads the current time in the device's default time zone on each call, so the text
        // reflects when this runs, not any stored update time.
        Calendar cal = Calendar.getInstance();

        // Indexed by Calendar.MONTH, which counts from 0, so the array must hold at least twelve
        // entries in calendar order.
        String[] months = con.getResources().getStringArray(R.array.monthsNameShortArray);

        String res = "";
        // In case of greek locale
        if (sIsoCodeLocale.equalsIgnoreCase("ell")) {
            // Only the code "ell", in any letter case, puts the day before the month; a null code
            // throws at the check above before either branch runs.
            res = "" + cal.get(Calendar.DAY_OF_MONTH) + " "
                    + months[cal.get(Calendar.MONTH)] + " "
                    + cal.get(Calendar.YEAR) + " "
                    + String.format("%02d",
                    cal.get(Calendar.HOUR_OF_DAY)) + ":"
                    + String.format("%02d", cal.get(Calendar.MINUTE));
        } else {
            // Hours come from HOUR_OF_DAY and are zero-padded like minutes, so 9 hours 7 minutes
            // shows as 09:07 in both orders.
            res = "" + months[cal.get(Calendar.MONTH)] + " "
                    + cal.get(Calendar.DAY_OF_MONTH) + " "
                    + cal.get(Calendar.YEAR) + " "
                    + String.format("%02d",
                    cal.get(Calendar.HOUR_OF_DAY)) + ":"
                    + String.format("%02d", cal.get(Calendar.MINUTE));
        }
        return res;
    }

    /**
     * Just return the resource id of the sign drawable given the sign code
     * @param sCode --> The sign code
     * @param iTheme --> 1 for the default drawable, otherwise the white one
     * @return --> The drawable resource id, or -1 if none matches
     */
    public static int getSignDrawable(String sCode, int iTheme) {

        // Stays -1 when the code is NO_ISOCODE_SELECTED or matches none of the codes below, so
        // callers should treat -1 as no drawable; a null code throws at the first equals call
        // instead of returning -1.
        int res = -1;
        // If an iso code is selected
        if (!sCode.equals(GlobalConstants.NO_ISOCODE_SELECTED)) {

            // Codes run from "-2" to "-23", each naming one sign, compared by exact string
            // equality, so "-02" or " -2" matches nothing. Every branch gives the plain drawable
            // when iTheme equals PREF_LISTVIEW_THEME_LIGHT and the white variant for any other
            // theme value.
            if (sCode.equals("-2")) {
                if(iTheme == SettingsActivity.PREF_LISTVIEW_THEME_LIGHT) {
                    res = R.drawable.afghani_sign;
                }
                else
                    res = R.drawable.afghani_sign_white;
            } else if (sCode.equals("-3")) {
                if(iTheme == SettingsActivity.PREF_LISTVIEW_THEME_LIGHT) {
                    res = R.drawable.armenia_sign;
                }
                else
                    res = R.drawable.armenia_sign_white;
            } else if (sCode.equals("-4")) {
                if(iTheme == SettingsActivity.PREF_LISTVIEW_THEME_LIGHT) {
                    res = R.drawable.georgia_sign;
                }
                else
                    res = R.drawable.georgia_sign_white;
            } else if (sCode.equals("-5")) {
                if(iTheme == SettingsActivity.PREF_LISTVIEW_THEME_LIGHT) {
                    res = R.drawable.aerzbaitzan_sign;
                }
                else
                    res = R.drawable.aerzbaitzan_sign_white;
            } else if (sCode.equals("-6")) {
                if(iTheme == SettingsActivity.PREF_LISTVIEW_THEME_LIGHT) {
                    res = R.drawable.costa_rica_symbol;
                }
                else
                    res = R.drawable.costa_rica_symbol_white;
            } else if (sCode.equals("-7")) {
                if(iTheme == SettingsActivity.PREF_LISTVIEW_THEME_LIGHT) {
                    res = R.drawable.cedi_symbol;
                }
                else
                    res = R.drawable.cedi_symbol_white;
            } else if (sCode.equals("-8")) {
                if(iTheme == SettingsActivity.PREF_LISTVIEW_THEME_LIGHT) {
                    res = R.drawable.sekel_sign;
                }
                else
                    res = R.drawable.sekel_sign_white;
            } else if (sCode.equals("-9")) {
                if(iTheme == SettingsActivity.PREF_LISTVIEW_THEME_LIGHT) {
                    res = R.drawable.indian_rupee_sign;
                }
                else
                    res = R.drawable.indian_rupee_sign_white;
            } else if (sCode.equals("-10")) {
                if(iTheme == SettingsActivity.PREF_LISTVIEW_THEME_LIGHT) {
                    res = R.drawable.cambodian_sign;
                }
                else
                    res = R.drawable.cambodian_sign_white;
            } else if (sCode.equals("-11")) {
                if(iTheme == SettingsActivity.PREF_LISTVIEW_THEME_LIGHT) {
                    res = R.drawable.won_sign;
                }
                else
                    res = R.drawable.won_sign_white;
            } else if (sCode.equals("-12")) {
                if(iTheme == SettingsActivity.PREF_LISTVIEW_THEME_LIGHT) {
                    res = R.drawable.kazakstan_sign;
                }
                else
                    res = R.drawable.kazakstan_sign_white;
            } else if (sCode.equals("-13")) {
                if(iTheme == SettingsActivity.PREF_LISTVIEW_THEME_LIGHT) {
                    res = R.drawable.kip_sign;
                }
                else
                    res = R.drawable.kip_sign_white;
            } else if (sCode.equals("-14")) {
                if(iTheme == SettingsActivity.PREF_LISTVIEW_THEME_LIGHT) {
                    res = R.drawable.mongolia_sign;
                }
                else
                    res = R.drawable.mongolia_sign_white;
            } else if (sCode.equals("-15")) {
                if(iTheme == SettingsActivity.PREF_LISTVIEW_THEME_LIGHT) {
                    res = R.drawable.naira_sign;
                }
                else
                    res = R.drawable.naira_sign_white;
            } else if (sCode.equals("-16")) {
                if(iTheme == SettingsActivity.PREF_LISTVIEW_THEME_LIGHT) {
                    res = R.drawable.peso_sign;
                }
                else
                    res = R.drawable.peso_sign_white;
            } else if (sCode.equals("-17")) {
                if(iTheme == SettingsActivity.PREF_LISTVIEW_THEME_LIGHT) {
                    res = R.drawable.parag_sign;
                }
                else
                    res = R.drawable.parag_sign_white;
            } else if (sCode.equals("-18")) {
                if(iTheme == SettingsActivity.PREF_LISTVIEW_THEME_LIGHT) {
                    res = R.drawable.russian_ruble;
                }
                else
                    res = R.drawable.russian_ruble_white;
            } else if (sCode.equals("-19")) {
                if(iTheme == SettingsActivity.PREF_LISTVIEW_THEME_LIGHT) {
                    res = R.drawable.thai_sign;
                }
                else
                    res = R.drawable.thai_sign_white;
            } else if (sCode.equals("-20")) {
                if(iTheme == SettingsActivity.PREF_LISTVIEW_THEME_LIGHT) {
                    res = R.drawable.turkish_lira;
                }
                else
                    res = R.drawable.turkish_lira_white;
            } else if (sCode.equals("-21")) {
                if(iTheme == SettingsActivity.PREF_LISTVIEW_THEME_LIGHT) {
                    res = R.drawable.ukrania_sign;
                }
                else
                    res = R.drawable.ukrania_sign_white;
            } else if (sCode.equals("-22")) {
                if(iTheme == SettingsActivity.PREF_LISTVIEW_THEME_LIGHT) {
                    res = R.drawable.dong_sign;
                }
                else
                    res = R.drawable.dong_sign_white;
            } else if (sCode.equals("-23")){
                if(iTheme == SettingsActivity.PREF_LISTVIEW_THEME_LIGHT) {
                    res = R.drawable.yemen_rial;
                }
                else
                    res = R.drawable.yemen_rial_white;
            }
        }
        return res;
    }

    /**
     * Returns if the user have an active internet connection on his device
     * @param con --> The context
     * @return --> true if a network is connected
     */
    public static boolean isOnline(Context con) {
        ConnectivityManager cm = (ConnectivityManager) con
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which the null check
        // turns into false; a network that exists but is still connecting also gives false.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * This method initialize the action bar with the proper color and style based on the device API
     * @param aba
     * @param iListViewTheme
     */
    @SuppressLint("NewApi")
    public static void initActionBar(ActionBarActivity aba, int iListViewTheme, String sTitle, String sSubTitle, boolean bButtonAction) {
        // Only NoSuchMethodError is caught; if it is thrown partway, the settings applied before
        // it stay and the rest are skipped.
        try {
            // On Honeycomb and later the logo is enabled and set; the older branch sets no logo
            // but turns title display on explicitly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                ActionBar ab = aba.getSupportActionBar();
                // bButtonAction drives both the home button and the up arrow together, so a screen
                // gets either both or neither.
                ab.setHomeButtonEnabled(bButtonAction);
                ab.setDisplayHomeAsUpEnabled(bButtonAction);
                ab.setDisplayUseLogoEnabled(true);

                if (iListViewTheme == SettingsActivity.PREF_LISTVIEW_THEME_LIGHT) {
                    ab.setBackgroundDrawable(aba.getResources().getDrawable(
                            R.drawable.list_selector_light_reordered));
				} else {
                    ab.setBackgroundDrawable(aba.getResources().getDrawable(
                            R.drawable.list_selector_light_reordered));
				}

                ab.setLogo(R.drawable.ic_launcher);
                ab.setTitle(sTitle);
                ab.setSubtitle(sSubTitle);

            } else {
                // Fetches the support action bar again for each setting instead of keeping it in a
                // local, with the same effect as the branch above.
                aba.getSupportActionBar().setDisplayHomeAsUpEnabled(bButtonAction);
                aba.getSupportActionBar().setHomeButtonEnabled(bButtonAction);
                aba.getSupportActionBar().setDisplayShowTitleEnabled(true);
                aba.getSupportActionBar().setTitle(sTitle);

                if (iListViewTheme == SettingsActivity.PREF_LISTVIEW_THEME_LIGHT) {
                    aba.getSupportActionBar().setBackgroundDrawable(aba.getResources().getDrawable(
                            R.drawable.list_selector_light_reordered));
				} else {
                    aba.getSupportActionBar().setBackgroundDrawable(aba.getResources().getDrawable(
                            R.drawable.list_selector_light_reordered));
				}
                aba.getSupportActionBar().setSubtitle(sSubTitle);

            }
        } catch (NoSuchMethodError e) {
            // The error is only printed, and the caller gets no sign that the bar was left partly
            // styled.
            e.printStackTrace();
        }
    }

    /**
     * Updates the formatter digits based on the user preference number of decimals
     * @param _iNumOfDecimals --> The new number of decimals to show at the formatter
     * @param formatter --> The current formatter state
     * @return --> The new formatter
     */
    public static DecimalFormat updateFormatter(int _iNumOfDecimals, DecimalFormat formatter) {
        // A new DecimalFormat is built on every call, so callers must use the returned object
        // rather than expect the one passed in to change.
        DecimalFormat result;
        if (_iNumOfDecimals == 0) {
            // Zero decimals uses the integer pattern alone, so fractions are rounded away and
            // 1234.5 prints as 1,234 under the default half-even rounding.
            result = new DecimalFormat(GlobalConstants.sMillionFormat);
        }
        else {
            String sDesc = "";
            // Adds one optional digit per decimal, so 2 gives "##"; a negative count adds none.
            for (int i = 0; i < _iNumOfDecimals;i++) {
                sDesc += "#";
            }
            // With 2 decimals the pattern ends in "##0.##", so 1234.5 prints as 1,234.5 and
            // 1234.567 as 1,234.57, and trailing zeros are dropped rather than padded.
            result = new DecimalFormat(GlobalConstants.sMillionFormat + "." + sDesc);
        }
        return result;
    }
}
