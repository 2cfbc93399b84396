/*
 * Builds a list of TheCurrencies records for the currency codes a caller selects, reading every
 * display field from Android string resources. Its single static method fetches the Resources
 * object from the given Context. It then runs one fixed if-block per supported entry, each testing
 * whether the caller's list holds that entry's code string and, if so, appending a new record with
 * the country, capital, continent, code and currency name, a flag drawable id, a short literal
 * label and null. No state is kept between calls, so the method can be called repeatedly, and each
 * call returns a fresh list.
 */
package com.mivivio.currencyconverter.Global;

import android.content.Context;
import android.content.res.Resources;

import com.mivivio.currencyconverter.R;
import com.mivivio.datatypes.TheCurrencies;

import java.util.ArrayList;

/**
 * <h1>GlobalMethodsIsoCodeList</h1>
 * This class contains a static method
 * that builds the list of currencies whose ISO codes are in a given list
 */
public class GlobalMethodsIsoCodeList {

    /**
     * Returns a new list that holds one TheCurrencies record for each built-in entry whose code
     * resource string is found in IsoList. The list is built in the fixed order of the if-blocks
     * below, not in the order of IsoList. For example, if IsoList holds the JapanIsoCode string
     * followed by the UnitedArabEmiratesIsoCode string, the result holds the United Arab Emirates
     * record first and the Japan record second. Strings in IsoList that match no block are
     * ignored, and an empty IsoList yields an empty list. A null Context or a null IsoList throws
     * NullPointerException at its first use.
     */
    public static ArrayList<TheCurrencies> getAllCountryCurrenciesFilteredIsoCodeList(Context c, ArrayList<String> IsoList){


        // Fresh result list, owned by the caller once returned; nothing else keeps a reference to
        // it, so the caller may change it freely.
        ArrayList<TheCurrencies> curs = new ArrayList<TheCurrencies>();


        // One Resources lookup serves every getString call below. Resources resolves strings
        // against the Context's current configuration, so the code strings matched and the names
        // stored follow the active locale and resource qualifiers.
        Resources r = c.getResources();




        // Each test uses ArrayList.contains, which compares with equals, so a match needs an
        // exact, case-sensitive string equal to the resource value; an element that differs only
        // in case or has a trailing space never matches. Each test scans the whole list, so the
        // work grows with the number of blocks times the size of IsoList. An element repeated in
        // IsoList still adds only one record, because each block runs once.
        if (IsoList.contains(r.getString(R.string.UnitedArabEmiratesIsoCode))) {


            // The eight constructor arguments follow one order in every block below: country,
            // capital and continent strings, the code string, the currency name string, a flag
            // drawable id, a short literal label, and null. The code string is read again from the
            // same resource used in the test, so the stored code equals the IsoList element that
            // matched.
            curs.add(new TheCurrencies(
                    r.getString(R.string.UnitedArabEmiratesCountry),
                    r.getString(R.string.UnitedArabEmiratesCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.UnitedArabEmiratesIsoCode),
                    r.getString(R.string.UnitedArabEmiratesCurrency),
                    R.drawable.united_arab_emirates_flag, "DH", null));


        }




        // Afghanistan entry, filed under the AsiaCont string; its label argument is the literal
        // "-2", a negative-number string rather than a symbol text, handed unchanged to
        // TheCurrencies.
        if (IsoList.contains(r.getString(R.string.AfghanistanIsoCode))) {
            // The same layout as the first block: resource strings for country, capital,
            // continent, code and currency, then the flag drawable id, the literal label and a
            // trailing null.
            curs.add(new TheCurrencies(r.getString(R.string.AfghanistanCountry),
                    r.getString(R.string.AfghanistanCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.AfghanistanIsoCode),
                    r.getString(R.string.AfghanistanCurrency),
                    R.drawable.afghanistan_flag,
                    "-2", null));

        }


        // Albania entry, under EuropeContinent with label "L"; Honduras, Lesotho, Moldova, Romania
        // and Swaziland below pass the same "L".
        if (IsoList.contains(r.getString(R.string.AlbaniaIsoCode))) {

            // Only the country, capital, code and currency resources are specific to Albania; the
            // continent string comes from the shared EuropeContinent resource.
            curs.add(new TheCurrencies(r.getString(R.string.AlbaniaCountry),
                    r.getString(R.string.AlbaniaCapital),
                    r.getString(R.string.EuropeContinent),
                    r.getString(R.string.AlbaniaIsoCode),
                    r.getString(R.string.AlbaniaCurrency),
                    R.drawable.albania_flag,
                    "L", null));

        }


        // Armenia entry, filed under EuropeContinent, with the negative-number literal "-3" in the
        // label position instead of symbol text.
        if (IsoList.contains(r.getString(R.string.ArmeniaIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.ArmeniaCountry),
                    r.getString(R.string.ArmeniaCapital),
                    r.getString(R.string.EuropeContinent),
                    r.getString(R.string.ArmeniaIsoCode),
                    r.getString(R.string.ArmeniaCurrency),
                    R.drawable.armenia_flag,
                    "-3", null));

        }


        // Curacao entry under NorthAmericaCont; its label is the plain ASCII "f", unlike the Aruba
        // block, which writes its label as a Unicode escape.
        if (IsoList.contains(r.getString(R.string.CuracaoIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.CuracaoCountry),
                    r.getString(R.string.CuracaoCapital),
                    r.getString(R.string.NorthAmericaCont),
                    r.getString(R.string.CuracaoIsoCode),
                    r.getString(R.string.CuracaoCurrency),
                    R.drawable.curacao_flag,
                    "f", null));

        }



        // Angola entry under AfricaCont with label "Kz"; this block has no blank line before its
        // closing brace, which changes nothing.
        if (IsoList.contains(r.getString(R.string.AngolaIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.AngolaCountry),
                    r.getString(R.string.AngolaCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.AngolaIsoCode),
                    r.getString(R.string.AngolaCurrency),
                    R.drawable.angola_flag,
                    "Kz", null));
        }



        // Argentina entry under SouthAmericaCont with label "$", which many blocks share, so the
        // label alone does not tell entries apart; the code string does.
        if (IsoList.contains(r.getString(R.string.ArgentinaIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.ArgentinaCountry),
                    r.getString(R.string.ArgentinaCapital),
                    r.getString(R.string.SouthAmericaCont),
                    r.getString(R.string.ArgentinaIsoCode),
                    r.getString(R.string.ArgentinaCurrency),
                    R.drawable.argentina_flag,
                    "$", null));

        }


        // Australia entry, the first one here filed under OceaniaCont, with label "$".
        if (IsoList.contains(r.getString(R.string.AustraliaIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.AustraliaCountry),
                    r.getString(R.string.AustraliaCapital),
                    r.getString(R.string.OceaniaCont),
                    r.getString(R.string.AustraliaIsoCode),
                    r.getString(R.string.AustraliaCurrency),
                    R.drawable.australia_flag,
                    "$", null));

        }


        // Aruba entry under NorthAmericaCont; its label is written as a Java Unicode escape, which
        // the compiler turns into one character before the code runs.
        if (IsoList.contains(r.getString(R.string.ArubaIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.ArubaCountry),
                    r.getString(R.string.ArubaCapital),
                    r.getString(R.string.NorthAmericaCont),
                    r.getString(R.string.ArubaIsoCode),
                    r.getString(R.string.ArubaCurrency),
                    R.drawable.aruba_flag,
                    "\u0192", null));

        }


        // Azerbaijan entry under EuropeContinent, passing the negative-number string "-5" as its
        // label.
        if (IsoList.contains(r.getString(R.string.AzerbaijanIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.AzerbaijanCountry),
                    r.getString(R.string.AzerbaijanCapital),
                    r.getString(R.string.EuropeContinent),
                    r.getString(R.string.AzerbaijanIsoCode),
                    r.getString(R.string.AzerbaijanCurrency),
                    R.drawable.azerbaijan_flag,
                    "-5", null));

        }

        // Barbados entry under NorthAmericaCont with label "$".
        if (IsoList.contains(r.getString(R.string.BarbadosIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.BarbadosCountry),
                    r.getString(R.string.BarbadosCapital),
                    r.getString(R.string.NorthAmericaCont),
                    r.getString(R.string.BarbadosIsoCode),
                    r.getString(R.string.BarbadosCurrency),
                    R.drawable.barbados_flag,
                    "$", null));

        }

        // Bosnia and Herzegovina entry under EuropeContinent with label "KM"; its flag drawable is
        // bosnia_and_herzegovina_flag.
        if (IsoList.contains(r.getString(R.string.BosniaHerzegovinaIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.BosniaHerzegovinaCountry),
                    r.getString(R.string.BosniaHerzegovinaCapital),
                    r.getString(R.string.EuropeContinent),
                    r.getString(R.string.BosniaHerzegovinaIsoCode),
                    r.getString(R.string.BosniaHerzegovinaCurrency),
                    R.drawable.bosnia_and_herzegovina_flag,
                    "KM", null));

        }


        // Bangladesh entry under AsiaCont with label "Tk".
        if (IsoList.contains(r.getString(R.string.BangladeshIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.BangladeshCountry),
                    r.getString(R.string.BangladeshCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.BangladeshIsoCode),
                    r.getString(R.string.BangladeshCurrency),
                    R.drawable.bangladesh_flag,
                    "Tk", null));

        }

        // Bulgaria entry under EuropeContinent; its label literal is written in non-ASCII letters,
        // so the source file's encoding must be preserved when it is edited.
        if (IsoList.contains(r.getString(R.string.BulgariaIsoCode))) {


            // The drawable id and label share the line with the currency argument here; the
            // argument order is unchanged.
            curs.add(new TheCurrencies(r.getString(R.string.BulgariaCountry),
                    r.getString(R.string.BulgariaCapital),
                    r.getString(R.string.EuropeContinent),
                    r.getString(R.string.BulgariaIsoCode),
                    r.getString(R.string.BulgariaCurrency),
                    R.drawable.bulgaria_flag, "ΛΒ", null));


        }


        // Bahrain entry under AsiaCont with label "BD".
        if (IsoList.contains(r.getString(R.string.BahrainIsoCode))) {


            curs.add(new TheCurrencies(r.getString(R.string.BahrainCountry),
                    r.getString(R.string.BahrainCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.BahrainIsoCode),
                    r.getString(R.string.BahrainCurrency),
                    R.drawable.bahrain_flag, "BD", null));


        }


        // Bermuda entry under NorthAmericaCont with label "$".
        if (IsoList.contains(r.getString(R.string.BermudaIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.BermudaCountry),
                    r.getString(R.string.BermudaCapital),
                    r.getString(R.string.NorthAmericaCont),
                    r.getString(R.string.BermudaIsoCode),
                    r.getString(R.string.BermudaCurrency),
                    R.drawable.bermuda_flag,
                    "$", null));

        }

        // Brunei entry under AsiaCont with label "$".
        if (IsoList.contains(r.getString(R.string.BruneiIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.BruneiCountry),
                    r.getString(R.string.BruneiCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.BruneiIsoCode),
                    r.getString(R.string.BruneiCurrency),
                    R.drawable.brunei_flag,
                    "$", null));

        }


        // Bolivia entry under SouthAmericaCont with label "Bs.", which includes the trailing dot.
        if (IsoList.contains(r.getString(R.string.BoliviaIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.BoliviaCountry),
                    r.getString(R.string.BoliviaCapital),
                    r.getString(R.string.SouthAmericaCont),
                    r.getString(R.string.BoliviaIsoCode),
                    r.getString(R.string.BoliviaCurrency),
                    R.drawable.bolivia_flag,
                    "Bs.", null));

        }


        // Burundi entry under AfricaCont with label "Fr"; several African, European and Oceanian
        // blocks below pass the same "Fr".
        if (IsoList.contains(r.getString(R.string.BurundiIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.BurundiCountry),
                    r.getString(R.string.BurundiCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.BurundiIsoCode),
                    r.getString(R.string.BurundiCurrency),
                    R.drawable.burundi_flag,
                    "Fr", null));

        }


        // Brazil entry under SouthAmericaCont with the two-character label "R$".
        if (IsoList.contains(r.getString(R.string.BrazilIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.BrazilCountry),
                    r.getString(R.string.BrazilCapital),
                    r.getString(R.string.SouthAmericaCont),
                    r.getString(R.string.BrazilIsoCode),
                    r.getString(R.string.BrazilCurrency),
                    R.drawable.brazil_flag,
                    "R$", null));

        }


        // Bahamas entry, read from the TheBahamas-prefixed resources, filed under NorthAmericaCont
        // with label "$" and the bahamas_flag drawable.
        if (IsoList.contains(r.getString(R.string.TheBahamasIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.TheBahamasCountry),
                    r.getString(R.string.TheBahamasCapital),
                    r.getString(R.string.NorthAmericaCont),
                    r.getString(R.string.TheBahamasIsoCode),
                    r.getString(R.string.TheBahamasCurrency),
                    R.drawable.bahamas_flag,
                    "$", null));

        }

        // Bhutan entry under AsiaCont with label "Nu.", dot included.
        if (IsoList.contains(r.getString(R.string.BhutanIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.BhutanCountry),
                    r.getString(R.string.BhutanCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.BhutanIsoCode),
                    r.getString(R.string.BhutanCurrency),
                    R.drawable.bhutan_flag,
                    "Nu.", null));

        }


        // Zimbabwe entry under AfricaCont with label "P"; its drawable is referenced by the name
        // zmbabwe_flag, and that name must match the drawable resource exactly or the build fails.
        if (IsoList.contains(r.getString(R.string.ZimbabweIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.ZimbabweCountry),
                    r.getString(R.string.ZimbabweCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.ZimbabweIsoCode),
                    r.getString(R.string.ZimbabweCurrency),
                    R.drawable.zmbabwe_flag,
                    "P", null));

        }

        // Belarus entry under EuropeContinent with label "Br", the same literal the Ethiopia block
        // passes.
        if (IsoList.contains(r.getString(R.string.BelarusIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.BelarusCountry),
                    r.getString(R.string.BelarusCapital),
                    r.getString(R.string.EuropeContinent),
                    r.getString(R.string.BelarusIsoCode),
                    r.getString(R.string.BelarusCurrency),
                    R.drawable.belarus_flag,
                    "Br", null));

        }


        // Belize entry under NorthAmericaCont with label "$".
        if (IsoList.contains(r.getString(R.string.BelizeIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.BelizeCountry),
                    r.getString(R.string.BelizeCapital),
                    r.getString(R.string.NorthAmericaCont),
                    r.getString(R.string.BelizeIsoCode),
                    r.getString(R.string.BelizeCurrency),
                    R.drawable.belize_flag,
                    "$", null));

        }


        // Canada entry under NorthAmericaCont with label "$".
        if (IsoList.contains(r.getString(R.string.CanadaIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.CanadaCountry),
                    r.getString(R.string.CanadaCapital),
                    r.getString(R.string.NorthAmericaCont),
                    r.getString(R.string.CanadaIsoCode),
                    r.getString(R.string.CanadaCurrency),
                    R.drawable.canada_flag,
                    "$", null));

        }


        // Congo entry under AfricaCont with label "Fr".
        if (IsoList.contains(r.getString(R.string.CongoIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.CongoCountry),
                    r.getString(R.string.CongoCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.CongoIsoCode),
                    r.getString(R.string.CongoCurrency),
                    R.drawable.congo_flag,
                    "Fr", null));

        }


        // Switzerland entry under EuropeContinent, also labelled "Fr".
        if (IsoList.contains(r.getString(R.string.SwitzerlandIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.SwitzerlandCountry),
                    r.getString(R.string.SwitzerlandCapital),
                    r.getString(R.string.EuropeContinent),
                    r.getString(R.string.SwitzerlandIsoCode),
                    r.getString(R.string.SwitzerlandCurrency),
                    R.drawable.switzerland_flag,
                    "Fr", null));

        }


        // Chile entry under SouthAmericaCont with label "$".
        if (IsoList.contains(r.getString(R.string.ChileIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.ChileCountry),
                    r.getString(R.string.ChileCapital),
                    r.getString(R.string.SouthAmericaCont),
                    r.getString(R.string.ChileIsoCode),
                    r.getString(R.string.ChileCurrency),
                    R.drawable.chile_flag,
                    "$", null));

        }


        // China entry under AsiaCont with a non-ASCII yen-sign label that it shares with the Japan
        // block.
        if (IsoList.contains(r.getString(R.string.ChinaIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.ChinaCountry),
                    r.getString(R.string.ChinaCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.ChinaIsoCode),
                    r.getString(R.string.ChinaCurrency),
                    R.drawable.china_flag,
                    "¥", null));

        }

        // Colombia entry under SouthAmericaCont with label "$".
        if (IsoList.contains(r.getString(R.string.ColombiaIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.ColombiaCountry),
                    r.getString(R.string.ColombiaCapital),
                    r.getString(R.string.SouthAmericaCont),
                    r.getString(R.string.ColombiaIsoCode),
                    r.getString(R.string.ColombiaCurrency),
                    R.drawable.colombia_flag,
                    "$", null));

        }


        // Costa Rica entry under NorthAmericaCont with the negative-number label "-6".
        if (IsoList.contains(r.getString(R.string.CostaRicaIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.CostaRicaCountry),
                    r.getString(R.string.CostaRicaCapital),
                    r.getString(R.string.NorthAmericaCont),
                    r.getString(R.string.CostaRicaIsoCode),
                    r.getString(R.string.CostaRicaCurrency),
                    R.drawable.costa_rica_flag, "-6", null));

        }

        // Cuba entry under NorthAmericaCont with label "-16", the same literal the Philippines
        // block passes further down.
        if (IsoList.contains(r.getString(R.string.CubaIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.CubaCountry),
                    r.getString(R.string.CubaCapital),
                    r.getString(R.string.NorthAmericaCont),
                    r.getString(R.string.CubaIsoCode),
                    r.getString(R.string.CubaCurrency),
                    R.drawable.cuba_flag, "-16", null));

        }


        // Cape Verde entry under AfricaCont with label "Esc".
        if (IsoList.contains(r.getString(R.string.CapeVerdeIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.CapeVerdeCountry),
                    r.getString(R.string.CapeVerdeCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.CapeVerdeIsoCode),
                    r.getString(R.string.CapeVerdeCurrency),
                    R.drawable.cape_verde_flag,
                    "Esc", null));
        }


        // Czech entry under EuropeContinent with the ASCII label "Kc".
        if (IsoList.contains(r.getString(R.string.CzechIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.CzechCountry),
                    r.getString(R.string.CzechCapital),
                    r.getString(R.string.EuropeContinent),
                    r.getString(R.string.CzechIsoCode),
                    r.getString(R.string.CzechCurrency),
                    R.drawable.czech_flag,
                    "Kc", null));

        }

        // Djibouti entry under AfricaCont with label "Fr".
        if (IsoList.contains(r.getString(R.string.DjiboutiIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.DjiboutiCountry),
                    r.getString(R.string.DjiboutiCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.DjiboutiIsoCode),
                    r.getString(R.string.DjiboutiCurrency),
                    R.drawable.djibouti_flag,
                    "Fr", null));

        }


        // Denmark entry under EuropeContinent with lowercase label "kr", shared with Iceland,
        // Norway and Sweden.
        if (IsoList.contains(r.getString(R.string.DenmarkIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.DenmarkCountry),
                    r.getString(R.string.DenmarkCapital),
                    r.getString(R.string.EuropeContinent),
                    r.getString(R.string.DenmarkIsoCode),
                    r.getString(R.string.DenmarkCurrency),
                    R.drawable.denmark_flag,
                    "kr", null));

        }


        // Dominican entry, read from the Dominican-prefixed resources, under NorthAmericaCont with
        // label "$".
        if (IsoList.contains(r.getString(R.string.DominicanIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.DominicanCountry),
                    r.getString(R.string.DominicanCapital),
                    r.getString(R.string.NorthAmericaCont),
                    r.getString(R.string.DominicanIsoCode),
                    r.getString(R.string.DominicanCurrency),
                    R.drawable.dominican_flag,
                    "$", null));

        }


        // Algeria entry under AfricaCont with label "DA".
        if (IsoList.contains(r.getString(R.string.AlgeriaIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.AlgeriaCountry),
                    r.getString(R.string.AlgeriaCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.AlgeriaIsoCode),
                    r.getString(R.string.AlgeriaCurrency),
                    R.drawable.algeria_flag,
                    "DA", null));

        }


        // Egypt entry under AfricaCont with the two-character label "E£", which contains a
        // non-ASCII pound sign.
        if (IsoList.contains(r.getString(R.string.EgyptIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.EgyptCountry),
                    r.getString(R.string.EgyptCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.EgyptIsoCode),
                    r.getString(R.string.EgyptCurrency),
                    R.drawable.egypt_flag,
                    "E£", null));

        }


        // Eritrea entry under AfricaCont with label "Nfk".
        if (IsoList.contains(r.getString(R.string.EritreaIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.EritreaCountry),
                    r.getString(R.string.EritreaCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.EritreaIsoCode),
                    r.getString(R.string.EritreaCurrency),
                    R.drawable.eritrea_flag,
                    "Nfk", null));

        }


        // Ethiopia entry under AfricaCont with label "Br".
        if (IsoList.contains(r.getString(R.string.EthiopiaIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.EthiopiaCountry),
                    r.getString(R.string.EthiopiaCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.EthiopiaIsoCode),
                    r.getString(R.string.EthiopiaCurrency),
                    R.drawable.ethiopia_flag,
                    "Br", null));

        }


        // Euro entry: the country and capital strings come from EuroCountry and EuroCapital rather
        // than from one nation's resources, and it is filed under EuropeContinent with the
        // euro_flag drawable.
        if (IsoList.contains(r.getString(R.string.EuroIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.EuroCountry),
                    r.getString(R.string.EuroCapital),
                    r.getString(R.string.EuropeContinent),
                    r.getString(R.string.EuroIsoCode),
                    r.getString(R.string.EuroCurrency),
                    R.drawable.euro_flag,
                    "€", null));

        }


        // Fiji entry under OceaniaCont with label "$".
        if (IsoList.contains(r.getString(R.string.FijiIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.FijiCountry),
                    r.getString(R.string.FijiCapital),
                    r.getString(R.string.OceaniaCont),
                    r.getString(R.string.FijiIsoCode),
                    r.getString(R.string.FijiCurrency),
                    R.drawable.fiji_flag,
                    "$", null));

        }



        // Falkland Islands entry, filed under SouthAmericaCont with a pound-sign label.
        if (IsoList.contains(r.getString(R.string.FalklandIslandsIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.FalklandIslandsCountry),
                    r.getString(R.string.FalklandIslandsCapital),
                    r.getString(R.string.SouthAmericaCont),
                    r.getString(R.string.FalklandIslandsIsoCode),
                    r.getString(R.string.FalklandIslandsCurrency),
                    R.drawable.falkland_islands_flag,
                    "£", null));

        }


        // United Kingdom entry under EuropeContinent with a pound-sign label; Alderney, Gibraltar,
        // Isle of Man and Jersey below use the same continent and label.
        if (IsoList.contains(r.getString(R.string.UnitedKingdomIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.UnitedKingdomCountry),
                    r.getString(R.string.UnitedKingdomCapital),
                    r.getString(R.string.EuropeContinent),
                    r.getString(R.string.UnitedKingdomIsoCode),
                    r.getString(R.string.UnitedKingdomCurrency),
                    R.drawable.united_kingdom_flag,
                    "£", null));

        }


        // Georgia entry under EuropeContinent with label "-4".
        if (IsoList.contains(r.getString(R.string.GeorgiaIsoCode))) {


            curs.add(new TheCurrencies(r.getString(R.string.GeorgiaCountry),
                    r.getString(R.string.GeorgiaCapital),
                    r.getString(R.string.EuropeContinent),
                    r.getString(R.string.GeorgiaIsoCode),
                    r.getString(R.string.GeorgiaCurrency),
                    R.drawable.georgia_flag, "-4", null));

        }


        // Alderney entry under EuropeContinent with a pound-sign label; its code, names and flag
        // come from its own Alderney resources.
        if (IsoList.contains(r.getString(R.string.AlderneyIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.AlderneyCountry),
                    r.getString(R.string.AlderneyCapital),
                    r.getString(R.string.EuropeContinent),
                    r.getString(R.string.AlderneyIsoCode),
                    r.getString(R.string.AlderneyCurrency),
                    R.drawable.alderney_flag,
                    "£", null));

        }


        // Ghana entry under AfricaCont with label "-7".
        if (IsoList.contains(r.getString(R.string.GhanaIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.GhanaCountry),
                    r.getString(R.string.GhanaCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.GhanaIsoCode),
                    r.getString(R.string.GhanaCurrency),
                    R.drawable.ghana_flag, "-7", null));

        }

        // Gibraltar entry under EuropeContinent with a pound-sign label.
        if (IsoList.contains(r.getString(R.string.GibraltarIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.GibraltarCountry),
                    r.getString(R.string.GibraltarCapital),
                    r.getString(R.string.EuropeContinent),
                    r.getString(R.string.GibraltarIsoCode),
                    r.getString(R.string.GibraltarCurrency),
                    R.drawable.gibraltar_flag,
                    "£", null));

        }

        // Gambia entry under AfricaCont with the one-letter label "D".
        if (IsoList.contains(r.getString(R.string.GambiaIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.GambiaCountry),
                    r.getString(R.string.GambiaCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.GambiaIsoCode),
                    r.getString(R.string.GambiaCurrency),
                    R.drawable.gambia_flag,
                    "D", null));

        }


        // Guinea entry under AfricaCont with label "Fr".
        if (IsoList.contains(r.getString(R.string.GuineaIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.GuineaCountry),
                    r.getString(R.string.GuineaCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.GuineaIsoCode),
                    r.getString(R.string.GuineaCurrency),
                    R.drawable.guinea_flag,
                    "Fr", null));

        }


        // Guatemala entry under NorthAmericaCont with label "Q".
        if (IsoList.contains(r.getString(R.string.GuatemalaIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.GuatemalaCountry),
                    r.getString(R.string.GuatemalaCapital),
                    r.getString(R.string.NorthAmericaCont),
                    r.getString(R.string.GuatemalaIsoCode),
                    r.getString(R.string.GuatemalaCurrency),
                    R.drawable.guatemala_flag,
                    "Q", null));

        }


        // Guyana entry under SouthAmericaCont with label "$".
        if (IsoList.contains(r.getString(R.string.GuyanaIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.GuyanaCountry),
                    r.getString(R.string.GuyanaCapital),
                    r.getString(R.string.SouthAmericaCont),
                    r.getString(R.string.GuyanaIsoCode),
                    r.getString(R.string.GuyanaCurrency),
                    R.drawable.guyana_flag,
                    "$", null));

        }



        // Hong Kong entry under AsiaCont with label "$"; the drawable and label share a line,
        // which does not change the argument order.
        if (IsoList.contains(r.getString(R.string.HongKongIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.HongKongCountry),
                    r.getString(R.string.HongKongCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.HongKongIsoCode),
                    r.getString(R.string.HongKongCurrency),
                    R.drawable.hong_kong_flag, "$", null));

        }


        // Honduras entry under NorthAmericaCont with label "L".
        if (IsoList.contains(r.getString(R.string.HondurasIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.HondurasCountry),
                    r.getString(R.string.HondurasCapital),
                    r.getString(R.string.NorthAmericaCont),
                    r.getString(R.string.HondurasIsoCode),
                    r.getString(R.string.HondurasCurrency),
                    R.drawable.honduras_flag,
                    "L", null));

        }


        // Croatia entry under EuropeContinent with lowercase label "kn".
        if (IsoList.contains(r.getString(R.string.CroatiaIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.CroatiaCountry),
                    r.getString(R.string.CroatiaCapital),
                    r.getString(R.string.EuropeContinent),
                    r.getString(R.string.CroatiaIsoCode),
                    r.getString(R.string.CroatiaCurrency),
                    R.drawable.croatia_flag, "kn", null));

        }


        // Haiti entry under NorthAmericaCont with label "G".
        if (IsoList.contains(r.getString(R.string.HaitiIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.HaitiCountry),
                    r.getString(R.string.HaitiCapital),
                    r.getString(R.string.NorthAmericaCont),
                    r.getString(R.string.HaitiIsoCode),
                    r.getString(R.string.HaitiCurrency),
                    R.drawable.haiti_flag,
                    "G", null));

        }

        // Hungary entry under EuropeContinent with label "Ft".
        if (IsoList.contains(r.getString(R.string.HungaryIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.HungaryCountry),
                    r.getString(R.string.HungaryCapital),
                    r.getString(R.string.EuropeContinent),
                    r.getString(R.string.HungaryIsoCode),
                    r.getString(R.string.HungaryCurrency),
                    R.drawable.hungary_flag,
                    "Ft", null));

        }


        // Indonesia entry under AsiaCont with label "Rp".
        if (IsoList.contains(r.getString(R.string.IndonesiaIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.IndonesiaCountry),
                    r.getString(R.string.IndonesiaCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.IndonesiaIsoCode),
                    r.getString(R.string.IndonesiaCurrency),
                    R.drawable.indonesia_flag,
                    "Rp", null));
        }

        // Israel entry under AsiaCont with label "-8".
        if (IsoList.contains(r.getString(R.string.IsraelIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.IsraelCountry),
                    r.getString(R.string.IsraelCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.IsraelIsoCode),
                    r.getString(R.string.IsraelCurrency),
                    R.drawable.israel_flag,
                    "-8", null));

        }


        // Isle of Man entry, read from the IsleofMan-prefixed resources, under EuropeContinent
        // with a pound-sign label.
        if (IsoList.contains(r.getString(R.string.IsleofManIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.IsleofManCountry),
                    r.getString(R.string.IsleofManCapital),
                    r.getString(R.string.EuropeContinent),
                    r.getString(R.string.IsleofManIsoCode),
                    r.getString(R.string.IsleofManCurrency),
                    R.drawable.isle_of_man_flag,
                    "£", null));

        }


        // India entry under AsiaCont with label "-9".
        if (IsoList.contains(r.getString(R.string.IndiaIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.IndiaCountry),
                    r.getString(R.string.IndiaCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.IndiaIsoCode),
                    r.getString(R.string.IndiaCurrency),
                    R.drawable.india_flag,
                    "-9", null));

        }


        // Iraq entry under AsiaCont whose label is the three-letter text "IQD".
        if (IsoList.contains(r.getString(R.string.IraqIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.IraqCountry),
                    r.getString(R.string.IraqCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.IraqIsoCode),
                    r.getString(R.string.IraqCurrency),
                    R.drawable.iraq_flag,
                    "IQD", null));

        }


        // Iran entry under AsiaCont whose label is the three-letter text "IRR".
        if (IsoList.contains(r.getString(R.string.IranIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.IranCountry),
                    r.getString(R.string.IranCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.IranIsoCode),
                    r.getString(R.string.IranCurrency),
                    R.drawable.iran_flag,
                    "IRR", null));

        }


        // Iceland entry under EuropeContinent with label "kr".
        if (IsoList.contains(r.getString(R.string.IcelandIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.IcelandCountry),
                    r.getString(R.string.IcelandCapital),
                    r.getString(R.string.EuropeContinent),
                    r.getString(R.string.IcelandIsoCode),
                    r.getString(R.string.IcelandCurrency),
                    R.drawable.iceland_flag,
                    "kr", null));

        }


        // Jersey entry under EuropeContinent with a pound-sign label.
        if (IsoList.contains(r.getString(R.string.JerseyIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.JerseyCountry),
                    r.getString(R.string.JerseyCapital),
                    r.getString(R.string.EuropeContinent),
                    r.getString(R.string.JerseyIsoCode),
                    r.getString(R.string.JerseyCurrency),
                    R.drawable.jersey_flag,
                    "£", null));

        }


        // Jamaica entry under NorthAmericaCont with label "$".
        if (IsoList.contains(r.getString(R.string.JamaicaIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.JamaicaCountry),
                    r.getString(R.string.JamaicaCapital),
                    r.getString(R.string.NorthAmericaCont),
                    r.getString(R.string.JamaicaIsoCode),
                    r.getString(R.string.JamaicaCurrency),
                    R.drawable.jamaica_flag,
                    "$", null));

        }


        // Jordan entry under AsiaCont with label "JD".
        if (IsoList.contains(r.getString(R.string.JordanIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.JordanCountry),
                    r.getString(R.string.JordanCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.JordanIsoCode),
                    r.getString(R.string.JordanCurrency),
                    R.drawable.jordan_flag,
                    "JD", null));

        }


        // Japan entry under AsiaCont with the same yen-sign label as China.
        if (IsoList.contains(r.getString(R.string.JapanIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.JapanCountry),
                    r.getString(R.string.JapanCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.JapanIsoCode),
                    r.getString(R.string.JapanCurrency),
                    R.drawable.japan_flag,
                    "¥", null));

        }

        // Kenya entry under AfricaCont with label "Sh", shared with Somalia, Tanzania and Uganda.
        if (IsoList.contains(r.getString(R.string.KenyaIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.KenyaCountry),
                    r.getString(R.string.KenyaCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.KenyaIsoCode),
                    r.getString(R.string.KenyaCurrency),
                    R.drawable.kenya_flag,
                    "Sh", null));

        }


        // Kyrgyzstan entry under AsiaCont with the uppercase label "COM".
        if (IsoList.contains(r.getString(R.string.KyrgyzstanIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.KyrgyzstanCountry),
                    r.getString(R.string.KyrgyzstanCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.KyrgyzstanIsoCode),
                    r.getString(R.string.KyrgyzstanCurrency),
                    R.drawable.kyrgyzstan_flag,
                    "COM", null));

        }


        // Cambodia entry under AsiaCont with label "-10".
        if (IsoList.contains(r.getString(R.string.CambodiaIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.CambodiaCountry),
                    r.getString(R.string.CambodiaCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.CambodiaIsoCode),
                    r.getString(R.string.CambodiaCurrency),
                    R.drawable.cambodia_flag, "-10", null));

        }


        // Comoros entry under AfricaCont with label "Fr".
        if (IsoList.contains(r.getString(R.string.ComorosIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.ComorosCountry),
                    r.getString(R.string.ComorosCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.ComorosIsoCode),
                    r.getString(R.string.ComorosCurrency),
                    R.drawable.comoros_flag,
                    "Fr", null));

        }


        // North Korea entry under AsiaCont with label "-11".
        if (IsoList.contains(r.getString(R.string.NorthKoreaIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.NorthKoreaCountry),
                    r.getString(R.string.NorthKoreaCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.NorthKoreaIsoCode),
                    r.getString(R.string.NorthKoreaCurrency),
                    R.drawable.north_korea_flag,
                    "-11", null));

        }

        // South Korea entry under AsiaCont, passing the same "-11" literal as the North Korea
        // block; only the resource strings and drawable differ.
        if (IsoList.contains(r.getString(R.string.SouthKoreaIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.SouthKoreaCountry),
                    r.getString(R.string.SouthKoreaCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.SouthKoreaIsoCode),
                    r.getString(R.string.SouthKoreaCurrency),
                    R.drawable.south_korea_flag,
                    "-11", null));

        }


        // Kuwait entry under AsiaCont with the three-letter label "KWD".
        if (IsoList.contains(r.getString(R.string.KuwaitIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.KuwaitCountry),
                    r.getString(R.string.KuwaitCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.KuwaitIsoCode),
                    r.getString(R.string.KuwaitCurrency),
                    R.drawable.kuwait_flag,
                    "KWD", null));

        }


        // Cayman Islands entry under NorthAmericaCont with label "$".
        if (IsoList.contains(r.getString(R.string.CaymanIslandsIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.CaymanIslandsCountry),
                    r.getString(R.string.CaymanIslandsCapital),
                    r.getString(R.string.NorthAmericaCont),
                    r.getString(R.string.CaymanIslandsIsoCode),
                    r.getString(R.string.CaymanIslandsCurrency),
                    R.drawable.cayman_islands_flag,
                    "$", null));

        }

        // Kazakhstan entry under AsiaCont with label "-12".
        if (IsoList.contains(r.getString(R.string.KazakhstanIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.KazakhstanCountry),
                    r.getString(R.string.KazakhstanCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.KazakhstanIsoCode),
                    r.getString(R.string.KazakhstanCurrency),
                    R.drawable.kazakhstan_flag,
                    "-12", null));

        }


        // Laos entry under AsiaCont with label "-13".
        if (IsoList.contains(r.getString(R.string.LaosIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.LaosCountry),
                    r.getString(R.string.LaosCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.LaosIsoCode),
                    r.getString(R.string.LaosCurrency),
                    R.drawable.laos_flag,
                    "-13", null));

        }


        // Lebanon entry under AsiaCont with the three-letter label "LBP".
        if (IsoList.contains(r.getString(R.string.LebanonIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.LebanonCountry),
                    r.getString(R.string.LebanonCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.LebanonIsoCode),
                    r.getString(R.string.LebanonCurrency),
                    R.drawable.lebanon_flag,
                    "LBP", null));

        }


        // Sri Lanka entry under AsiaCont with label "Rs", shared with Mauritius, Nepal, Pakistan
        // and Seychelles.
        if (IsoList.contains(r.getString(R.string.SriLankaIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.SriLankaCountry),
                    r.getString(R.string.SriLankaCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.SriLankaIsoCode),
                    r.getString(R.string.SriLankaCurrency),
                    R.drawable.sri_lanka_flag,
                    "Rs", null));

        }



        // Liberia entry under AfricaCont with label "$".
        if (IsoList.contains(r.getString(R.string.LiberiaIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.LiberiaCountry),
                    r.getString(R.string.LiberiaCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.LiberiaIsoCode),
                    r.getString(R.string.LiberiaCurrency),
                    R.drawable.liberia_flag,
                    "$", null));

        }

        // Lesotho entry under AfricaCont with label "L".
        if (IsoList.contains(r.getString(R.string.LesothoIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.LesothoCountry),
                    r.getString(R.string.LesothoCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.LesothoIsoCode),
                    r.getString(R.string.LesothoCurrency),
                    R.drawable.lesotho_flag,
                    "L", null));

        }


        // Lithuania entry under EuropeContinent with label "Lt".
        if (IsoList.contains(r.getString(R.string.LithuaniaIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.LithuaniaCountry),
                    r.getString(R.string.LithuaniaCapital),
                    r.getString(R.string.EuropeContinent),
                    r.getString(R.string.LithuaniaIsoCode),
                    r.getString(R.string.LithuaniaCurrency),
                    R.drawable.lithuania_flag,
                    "Lt", null));

        }


        // Latvia entry under EuropeContinent with label "Ls".
        if (IsoList.contains(r.getString(R.string.LatviaIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.LatviaCountry),
                    r.getString(R.string.LatviaCapital),
                    r.getString(R.string.EuropeContinent),
                    r.getString(R.string.LatviaIsoCode),
                    r.getString(R.string.LatviaCurrency),
                    R.drawable.latvia_flag,
                    "Ls", null));

        }


        // Libya entry under AfricaCont with label "LD"; the drawable and label are on one line.
        if (IsoList.contains(r.getString(R.string.LibyaIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.LibyaCountry),
                    r.getString(R.string.LibyaCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.LibyaIsoCode),
                    r.getString(R.string.LibyaCurrency),
                    R.drawable.libya_flag, "LD", null));

        }


        // Morocco entry under AfricaCont with the three-letter label "MAD".
        if (IsoList.contains(r.getString(R.string.MoroccoIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.MoroccoCountry),
                    r.getString(R.string.MoroccoCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.MoroccoIsoCode),
                    r.getString(R.string.MoroccoCurrency),
                    R.drawable.morocco_flag, "MAD", null));

        }


        // Moldova entry under EuropeContinent with label "L".
        if (IsoList.contains(r.getString(R.string.MoldovaIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.MoldovaCountry),
                    r.getString(R.string.MoldovaCapital),
                    r.getString(R.string.EuropeContinent),
                    r.getString(R.string.MoldovaIsoCode),
                    r.getString(R.string.MoldovaCurrency),
                    R.drawable.moldova_flag,
                    "L", null));

        }


        // Madagascar entry under AfricaCont with label "Ar".
        if (IsoList.contains(r.getString(R.string.MadagascarIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.MadagascarCountry),
                    r.getString(R.string.MadagascarCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.MadagascarIsoCode),
                    r.getString(R.string.MadagascarCurrency),
                    R.drawable.madagascar_flag,
                    "Ar", null));

        }


        // Macedonia entry under EuropeContinent with uppercase label "DEN".
        if (IsoList.contains(r.getString(R.string.MacedoniaIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.MacedoniaCountry),
                    r.getString(R.string.MacedoniaCapital),
                    r.getString(R.string.EuropeContinent),
                    r.getString(R.string.MacedoniaIsoCode),
                    r.getString(R.string.MacedoniaCurrency),
                    R.drawable.macedonia_flag,
                    "DEN", null));

        }


        // Burma entry: the names and code come from the Burma-prefixed resources, while the flag
        // id is myanmar_flag; it is filed under AsiaCont with label "Ks".
        if (IsoList.contains(r.getString(R.string.BurmaIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.BurmaCountry),
                    r.getString(R.string.BurmaCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.BurmaIsoCode),
                    r.getString(R.string.BurmaCurrency),
                    R.drawable.myanmar_flag,
                    "Ks", null));

        }


        // Mongolia entry under AsiaCont with label "-14".
        if (IsoList.contains(r.getString(R.string.MongoliaIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.MongoliaCountry),
                    r.getString(R.string.MongoliaCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.MongoliaIsoCode),
                    r.getString(R.string.MongoliaCurrency),
                    R.drawable.mongolia_flag,
                    "-14", null));

        }


        // Macau entry under AsiaCont with label "P", the same literal as the Zimbabwe block.
        if (IsoList.contains(r.getString(R.string.MacauIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.MacauCountry),
                    r.getString(R.string.MacauCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.MacauIsoCode),
                    r.getString(R.string.MacauCurrency),
                    R.drawable.macau_flag,
                    "P", null));

        }


        // Mauritania entry under AfricaCont with label "UM".
        if (IsoList.contains(r.getString(R.string.MauritaniaIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.MauritaniaCountry),
                    r.getString(R.string.MauritaniaCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.MauritaniaIsoCode),
                    r.getString(R.string.MauritaniaCurrency),
                    R.drawable.mauritania_flag,
                    "UM", null));

        }


        // Mauritius entry under AfricaCont with label "Rs".
        if (IsoList.contains(r.getString(R.string.MauritiusIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.MauritiusCountry),
                    r.getString(R.string.MauritiusCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.MauritiusIsoCode),
                    r.getString(R.string.MauritiusCurrency),
                    R.drawable.mauritius_flag,
                    "Rs", null));

        }


        // Maldives entry under AsiaCont with label "MRf".
        if (IsoList.contains(r.getString(R.string.MaldivesIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.MaldivesCountry),
                    r.getString(R.string.MaldivesCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.MaldivesIsoCode),
                    r.getString(R.string.MaldivesCurrency),
                    R.drawable.maldives_flag,
                    "MRf", null));

        }


        // Malawi entry under AfricaCont with label "MK".
        if (IsoList.contains(r.getString(R.string.MalawiIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.MalawiCountry),
                    r.getString(R.string.MalawiCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.MalawiIsoCode),
                    r.getString(R.string.MalawiCurrency),
                    R.drawable.malawi_flag,
                    "MK", null));

        }


        // Mexico entry under NorthAmericaCont with label "$".
        if (IsoList.contains(r.getString(R.string.MexicoIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.MexicoCountry),
                    r.getString(R.string.MexicoCapital),
                    r.getString(R.string.NorthAmericaCont),
                    r.getString(R.string.MexicoIsoCode),
                    r.getString(R.string.MexicoCurrency),
                    R.drawable.mexico_flag,
                    "$", null));

        }


        // Malaysia entry under AsiaCont with label "RM".
        if (IsoList.contains(r.getString(R.string.MalaysiaIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.MalaysiaCountry),
                    r.getString(R.string.MalaysiaCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.MalaysiaIsoCode),
                    r.getString(R.string.MalaysiaCurrency),
                    R.drawable.malaysia_flag, "RM", null));

        }

        // Mozambique entry under AfricaCont with label "MT".
        if (IsoList.contains(r.getString(R.string.MozambiqueIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.MozambiqueCountry),
                    r.getString(R.string.MozambiqueCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.MozambiqueIsoCode),
                    r.getString(R.string.MozambiqueCurrency),
                    R.drawable.mozambique_flag,
                    "MT", null));

        }


        // Namibia entry under AfricaCont with label "$".
        if (IsoList.contains(r.getString(R.string.NamibiaIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.NamibiaCountry),
                    r.getString(R.string.NamibiaCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.NamibiaIsoCode),
                    r.getString(R.string.NamibiaCurrency),
                    R.drawable.namibia_flag,
                    "$", null));

        }


        // Nigeria entry under AfricaCont with label "-15".
        if (IsoList.contains(r.getString(R.string.NigeriaIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.NigeriaCountry),
                    r.getString(R.string.NigeriaCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.NigeriaIsoCode),
                    r.getString(R.string.NigeriaCurrency),
                    R.drawable.nigeria_flag,
                    "-15", null));

        }


        // Nicaragua entry under NorthAmericaCont with label "C$".
        if (IsoList.contains(r.getString(R.string.NicaraguaIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.NicaraguaCountry),
                    r.getString(R.string.NicaraguaCapital),
                    r.getString(R.string.NorthAmericaCont),
                    r.getString(R.string.NicaraguaIsoCode),
                    r.getString(R.string.NicaraguaCurrency),
                    R.drawable.nicaragua_flag,
                    "C$", null));

        }


        // Norway entry under EuropeContinent with label "kr".
        if (IsoList.contains(r.getString(R.string.NorwayIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.NorwayCountry),
                    r.getString(R.string.NorwayCapital),
                    r.getString(R.string.EuropeContinent),
                    r.getString(R.string.NorwayIsoCode),
                    r.getString(R.string.NorwayCurrency),
                    R.drawable.norway_flag, "kr", null));

        }


        // Nepal entry under AsiaCont with label "Rs".
        if (IsoList.contains(r.getString(R.string.NepalIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.NepalCountry),
                    r.getString(R.string.NepalCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.NepalIsoCode),
                    r.getString(R.string.NepalCurrency),
                    R.drawable.nepal_flag,
                    "Rs", null));

        }


        // New Zealand entry under OceaniaCont with label "$".
        if (IsoList.contains(r.getString(R.string.NewZealandIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.NewZealandCountry),
                    r.getString(R.string.NewZealandCapital),
                    r.getString(R.string.OceaniaCont),
                    r.getString(R.string.NewZealandIsoCode),
                    r.getString(R.string.NewZealandCurrency),
                    R.drawable.new_zealand_flag,
                    "$", null));

        }


        // Oman entry under AsiaCont with the three-letter label "OMR".
        if (IsoList.contains(r.getString(R.string.OmanIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.OmanCountry),
                    r.getString(R.string.OmanCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.OmanIsoCode),
                    r.getString(R.string.OmanCurrency),
                    R.drawable.oman_flag,
                    "OMR", null));

        }


        // Panama entry under NorthAmericaCont with label "B/.", which contains a slash and a dot.
        if (IsoList.contains(r.getString(R.string.PanamaIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.PanamaCountry),
                    r.getString(R.string.PanamaCapital),
                    r.getString(R.string.NorthAmericaCont),
                    r.getString(R.string.PanamaIsoCode),
                    r.getString(R.string.PanamaCurrency),
                    R.drawable.panama_flag,
                    "B/.", null));

        }

        // Peru entry under SouthAmericaCont with label "S/.".
        if (IsoList.contains(r.getString(R.string.PeruIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.PeruCountry),
                    r.getString(R.string.PeruCapital),
                    r.getString(R.string.SouthAmericaCont),
                    r.getString(R.string.PeruIsoCode),
                    r.getString(R.string.PeruCurrency),
                    R.drawable.peru_flag,
                    "S/.", null));

        }


        // Papua New Guinea entry under OceaniaCont with label "K".
        if (IsoList.contains(r.getString(R.string.PapuaNewGuineaIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.PapuaNewGuineaCountry),
                    r.getString(R.string.PapuaNewGuineaCapital),
                    r.getString(R.string.OceaniaCont),
                    r.getString(R.string.PapuaNewGuineaIsoCode),
                    r.getString(R.string.PapuaNewGuineaCurrency),
                    R.drawable.papua_new_guinea_flag,
                    "K", null));

        }


        // Philippines entry under AsiaCont with label "-16", the same literal the Cuba block
        // passes.
        if (IsoList.contains(r.getString(R.string.PhilippinesIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.PhilippinesCountry),
                    r.getString(R.string.PhilippinesCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.PhilippinesIsoCode),
                    r.getString(R.string.PhilippinesCurrency),
                    R.drawable.philippines_flag,
                    "-16", null));

        }

        // Pakistan entry under AsiaCont with label "Rs".
        if (IsoList.contains(r.getString(R.string.PakistanIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.PakistanCountry),
                    r.getString(R.string.PakistanCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.PakistanIsoCode),
                    r.getString(R.string.PakistanCurrency),
                    R.drawable.pakistan_flag,
                    "Rs", null));

        }

        // Poland entry under EuropeContinent with the ASCII label "zl".
        if (IsoList.contains(r.getString(R.string.PolandIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.PolandCountry),
                    r.getString(R.string.PolandCapital),
                    r.getString(R.string.EuropeContinent),
                    r.getString(R.string.PolandIsoCode),
                    r.getString(R.string.PolandCurrency),
                    R.drawable.poland_flag,
                    "zl", null));

        }


        // Transnistria entry under EuropeContinent with label "p.".
        if (IsoList.contains(r.getString(R.string.TransnistriaIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.TransnistriaCountry),
                    r.getString(R.string.TransnistriaCapital),
                    r.getString(R.string.EuropeContinent),
                    r.getString(R.string.TransnistriaIsoCode),
                    r.getString(R.string.TransnistriaCurrency),
                    R.drawable.transnistria_flag,
                    "p.", null));

        }


        // Paraguay entry under SouthAmericaCont with label "-17".
        if (IsoList.contains(r.getString(R.string.ParaguayIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.ParaguayCountry),
                    r.getString(R.string.ParaguayCapital),
                    r.getString(R.string.SouthAmericaCont),
                    r.getString(R.string.ParaguayIsoCode),
                    r.getString(R.string.ParaguayCurrency),
                    R.drawable.paraguay_flag,
                    "-17", null));

        }


        // Qatar entry under AsiaCont with label "QR".
        if (IsoList.contains(r.getString(R.string.QatarIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.QatarCountry),
                    r.getString(R.string.QatarCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.QatarIsoCode),
                    r.getString(R.string.QatarCurrency),
                    R.drawable.qatar_flag,
                    "QR", null));

        }


        // Romania entry under EuropeContinent with label "L".
        if (IsoList.contains(r.getString(R.string.RomaniaIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.RomaniaCountry),
                    r.getString(R.string.RomaniaCapital),
                    r.getString(R.string.EuropeContinent),
                    r.getString(R.string.RomaniaIsoCode),
                    r.getString(R.string.RomaniaCurrency),
                    R.drawable.romania_flag,
                    "L", null));

        }


        // Serbia entry under EuropeContinent with label "din.".
        if (IsoList.contains(r.getString(R.string.SerbiaIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.SerbiaCountry),
                    r.getString(R.string.SerbiaCapital),
                    r.getString(R.string.EuropeContinent),
                    r.getString(R.string.SerbiaIsoCode),
                    r.getString(R.string.SerbiaCurrency),
                    R.drawable.serbia_flag,
                    "din.", null));

        }


        // Russia entry, filed under AsiaCont, with label "-18".
        if (IsoList.contains(r.getString(R.string.RussiaIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.RussiaCountry),
                    r.getString(R.string.RussiaCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.RussiaIsoCode),
                    r.getString(R.string.RussiaCurrency),
                    R.drawable.russia_flag,
                    "-18", null));

        }


        // Rwanda entry under AfricaCont with label "Fr".
        if (IsoList.contains(r.getString(R.string.RwandaIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.RwandaCountry),
                    r.getString(R.string.RwandaCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.RwandaIsoCode),
                    r.getString(R.string.RwandaCurrency),
                    R.drawable.rwanda_flag,
                    "Fr", null));

        }


        // Saudi Arabia entry under AsiaCont with label "SR".
        if (IsoList.contains(r.getString(R.string.SaudiArabiaIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.SaudiArabiaCountry),
                    r.getString(R.string.SaudiArabiaCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.SaudiArabiaIsoCode),
                    r.getString(R.string.SaudiArabiaCurrency),
                    R.drawable.saudi_arabia_flag,
                    "SR", null));

        }

        // Solomon Islands entry under OceaniaCont with label "$".
        if (IsoList.contains(r.getString(R.string.SolomonIslandsIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.SolomonIslandsCountry),
                    r.getString(R.string.SolomonIslandsCapital),
                    r.getString(R.string.OceaniaCont),
                    r.getString(R.string.SolomonIslandsIsoCode),
                    r.getString(R.string.SolomonIslandsCurrency),
                    R.drawable.solomon_islands_flag,
                    "$", null));

        }


        // Seychelles entry under AfricaCont with label "Rs".
        if (IsoList.contains(r.getString(R.string.SeychellesIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.SeychellesCountry),
                    r.getString(R.string.SeychellesCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.SeychellesIsoCode),
                    r.getString(R.string.SeychellesCurrency),
                    R.drawable.seychelles_flag,
                    "Rs", null));

        }


        // Sudan entry under AfricaCont with a pound-sign label.
        if (IsoList.contains(r.getString(R.string.SudanIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.SudanCountry),
                    r.getString(R.string.SudanCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.SudanIsoCode),
                    r.getString(R.string.SudanCurrency),
                    R.drawable.sudan_flag,
                    "£", null));

        }


        // Sweden entry under EuropeContinent with label "kr".
        if (IsoList.contains(r.getString(R.string.SwedenIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.SwedenCountry),
                    r.getString(R.string.SwedenCapital),
                    r.getString(R.string.EuropeContinent),
                    r.getString(R.string.SwedenIsoCode),
                    r.getString(R.string.SwedenCurrency),
                    R.drawable.sweden_flag,
                    "kr", null));

        }


        // Singapore entry under AsiaCont with label "$".
        if (IsoList.contains(r.getString(R.string.SingaporeIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.SingaporeCountry),
                    r.getString(R.string.SingaporeCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.SingaporeIsoCode),
                    r.getString(R.string.SingaporeCurrency),
                    R.drawable.singapore_flag,
                    "$", null));

        }


        // Saint Helena entry under AfricaCont with a pound-sign label.
        if (IsoList.contains(r.getString(R.string.SaintHelenaIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.SaintHelenaCountry),
                    r.getString(R.string.SaintHelenaCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.SaintHelenaIsoCode),
                    r.getString(R.string.SaintHelenaCurrency),
                    R.drawable.saint_helena_flag,
                    "£", null));

        }


        // Sierra Leone entry under AfricaCont with label "Le".
        if (IsoList.contains(r.getString(R.string.SierraLeoneIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.SierraLeoneCountry),
                    r.getString(R.string.SierraLeoneCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.SierraLeoneIsoCode),
                    r.getString(R.string.SierraLeoneCurrency),
                    R.drawable.sierra_leone_flag,
                    "Le", null));

        }


        // Somalia entry under AfricaCont with label "Sh".
        if (IsoList.contains(r.getString(R.string.SomaliaIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.SomaliaCountry),
                    r.getString(R.string.SomaliaCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.SomaliaIsoCode),
                    r.getString(R.string.SomaliaCurrency),
                    R.drawable.somalia_flag,
                    "Sh", null));

        }


        // Suriname entry under SouthAmericaCont with label "$".
        if (IsoList.contains(r.getString(R.string.SurinameIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.SurinameCountry),
                    r.getString(R.string.SurinameCapital),
                    r.getString(R.string.SouthAmericaCont),
                    r.getString(R.string.SurinameIsoCode),
                    r.getString(R.string.SurinameCurrency),
                    R.drawable.suriname_flag,
                    "$", null));

        }


        // South Sudan entry under AfricaCont with a pound-sign label; its drawable and label share
        // one line.
        if (IsoList.contains(r.getString(R.string.SouthSudanIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.SouthSudanCountry),
                    r.getString(R.string.SouthSudanCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.SouthSudanIsoCode),
                    r.getString(R.string.SouthSudanCurrency),
                    R.drawable.south_sudan_flag, "£", null));

        }


        // Sao Tome and Principe entry, read from the SaoTomeandPrincipe-prefixed resources, under
        // AfricaCont with label "Db".
        if (IsoList.contains(r.getString(R.string.SaoTomeandPrincipeIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.SaoTomeandPrincipeCountry),
                    r.getString(R.string.SaoTomeandPrincipeCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.SaoTomeandPrincipeIsoCode),
                    r.getString(R.string.SaoTomeandPrincipeCurrency),
                    R.drawable.sao_tome_and_principe_flag,
                    "Db", null));

        }


        // Syria entry under AsiaCont with a pound-sign label.
        if (IsoList.contains(r.getString(R.string.SyriaIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.SyriaCountry),
                    r.getString(R.string.SyriaCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.SyriaIsoCode),
                    r.getString(R.string.SyriaCurrency),
                    R.drawable.syria_flag,
                    "£", null));

        }


        // Swaziland entry under AfricaCont with label "L".
        if (IsoList.contains(r.getString(R.string.SwazilandIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.SwazilandCountry),
                    r.getString(R.string.SwazilandCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.SwazilandIsoCode),
                    r.getString(R.string.SwazilandCurrency),
                    R.drawable.swaziland_flag,
                    "L", null));

        }

        // Thailand entry under AsiaCont with label "-19".
        if (IsoList.contains(r.getString(R.string.ThailandIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.ThailandCountry),
                    r.getString(R.string.ThailandCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.ThailandIsoCode),
                    r.getString(R.string.ThailandCurrency),
                    R.drawable.thailand_flag,
                    "-19", null));

        }


        // Tajikistan entry under AsiaCont with label "SM".
        if (IsoList.contains(r.getString(R.string.TajikistanIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.TajikistanCountry),
                    r.getString(R.string.TajikistanCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.TajikistanIsoCode),
                    r.getString(R.string.TajikistanCurrency),
                    R.drawable.tajikistan_flag, "SM", null));

        }


        // Turkmenistan entry under AsiaCont with the lowercase one-letter label "m".
        if (IsoList.contains(r.getString(R.string.TurkmenistanIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.TurkmenistanCountry),
                    r.getString(R.string.TurkmenistanCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.TurkmenistanIsoCode),
                    r.getString(R.string.TurkmenistanCurrency),
                    R.drawable.turkmenistan_flag, "m", null));

        }



        // Tunisia entry under AfricaCont with label "DT".
        if (IsoList.contains(r.getString(R.string.TunisiaIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.TunisiaCountry),
                    r.getString(R.string.TunisiaCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.TunisiaIsoCode),
                    r.getString(R.string.TunisiaCurrency),
                    R.drawable.tunisia_flag,
                    "DT", null));

        }


        // Tonga entry under OceaniaCont with label "T$".
        if (IsoList.contains(r.getString(R.string.TongaIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.TongaCountry),
                    r.getString(R.string.TongaCapital),
                    r.getString(R.string.OceaniaCont),
                    r.getString(R.string.TongaIsoCode),
                    r.getString(R.string.TongaCurrency),
                    R.drawable.tonga_flag,
                    "T$", null));

        }


        // Turkey entry, filed under AsiaCont, with label "-20".
        if (IsoList.contains(r.getString(R.string.TurkeyIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.TurkeyCountry),
                    r.getString(R.string.TurkeyCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.TurkeyIsoCode),
                    r.getString(R.string.TurkeyCurrency),
                    R.drawable.turkey_flag,
                    "-20", null));

        }


        // Trinidad and Tobago entry, read from the TrinidadandTobago-prefixed resources, under
        // NorthAmericaCont with label "$".
        if (IsoList.contains(r.getString(R.string.TrinidadandTobagoIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.TrinidadandTobagoCountry),
                    r.getString(R.string.TrinidadandTobagoCapital),
                    r.getString(R.string.NorthAmericaCont),
                    r.getString(R.string.TrinidadandTobagoIsoCode),
                    r.getString(R.string.TrinidadandTobagoCurrency),
                    R.drawable.trinidad_and_tobago_flag,
                    "$", null));

        }


        // Taiwan entry under AsiaCont with label "$".
        if (IsoList.contains(r.getString(R.string.TaiwanIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.TaiwanCountry),
                    r.getString(R.string.TaiwanCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.TaiwanIsoCode),
                    r.getString(R.string.TaiwanCurrency),
                    R.drawable.taiwan_flag,
                    "$", null));

        }


        // Tanzania entry under AfricaCont with label "Sh".
        if (IsoList.contains(r.getString(R.string.TanzaniaIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.TanzaniaCountry),
                    r.getString(R.string.TanzaniaCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.TanzaniaIsoCode),
                    r.getString(R.string.TanzaniaCurrency),
                    R.drawable.tanzania_flag,
                    "Sh", null));

        }


        // Ukraine entry under EuropeContinent with label "-21".
        if (IsoList.contains(r.getString(R.string.UkraineIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.UkraineCountry),
                    r.getString(R.string.UkraineCapital),
                    r.getString(R.string.EuropeContinent),
                    r.getString(R.string.UkraineIsoCode),
                    r.getString(R.string.UkraineCurrency),
                    R.drawable.ukraine_flag,
                    "-21", null));

        }


        // Uganda entry under AfricaCont with label "Sh".
        if (IsoList.contains(r.getString(R.string.UgandaIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.UgandaCountry),
                    r.getString(R.string.UgandaCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.UgandaIsoCode),
                    r.getString(R.string.UgandaCurrency),
                    R.drawable.uganda_flag, "Sh", null));
        }


        // United States entry under NorthAmericaCont with label "$".
        if (IsoList.contains(r.getString(R.string.UnitedStatesIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.UnitedStatesCountry),
                    r.getString(R.string.UnitedStatesCapital),
                    r.getString(R.string.NorthAmericaCont),
                    r.getString(R.string.UnitedStatesIsoCode),
                    r.getString(R.string.UnitedStatesCurrency),
                    R.drawable.united_states_flag,
                    "$", null));

        }


        // Uruguay entry under SouthAmericaCont with label "$".
        if (IsoList.contains(r.getString(R.string.UruguayIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.UruguayCountry),
                    r.getString(R.string.UruguayCapital),
                    r.getString(R.string.SouthAmericaCont),
                    r.getString(R.string.UruguayIsoCode),
                    r.getString(R.string.UruguayCurrency),
                    R.drawable.uruguay_flag, "$", null));

        }

        // Uzbekistan entry under AsiaCont with lowercase label "som".
        if (IsoList.contains(r.getString(R.string.UzbekistanIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.UzbekistanCountry),
                    r.getString(R.string.UzbekistanCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.UzbekistanIsoCode),
                    r.getString(R.string.UzbekistanCurrency),
                    R.drawable.uzbekistan_flag,
                    "som", null));

        }


        // Venezuela entry under SouthAmericaCont with label "Bs.F".
        if (IsoList.contains(r.getString(R.string.VenezuelaIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.VenezuelaCountry),
                    r.getString(R.string.VenezuelaCapital),
                    r.getString(R.string.SouthAmericaCont),
                    r.getString(R.string.VenezuelaIsoCode),
                    r.getString(R.string.VenezuelaCurrency),
                    R.drawable.venezuela_flag,
                    "Bs.F", null));

        }


        // Vietnam entry under AsiaCont with label "-22".
        if (IsoList.contains(r.getString(R.string.VietnamIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.VietnamCountry),
                    r.getString(R.string.VietnamCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.VietnamIsoCode),
                    r.getString(R.string.VietnamCurrency),
                    R.drawable.vietnam_flag,
                    "-22", null));

        }


        // Vanuatu entry under OceaniaCont with label "Vt".
        if (IsoList.contains(r.getString(R.string.VanuatuIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.VanuatuCountry),
                    r.getString(R.string.VanuatuCapital),
                    r.getString(R.string.OceaniaCont),
                    r.getString(R.string.VanuatuIsoCode),
                    r.getString(R.string.VanuatuCurrency),
                    R.drawable.vanuatu_flag, "Vt", null));

        }

        // Samoa entry under OceaniaCont with the one-letter label "T".
        if (IsoList.contains(r.getString(R.string.SamoaIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.SamoaCountry),
                    r.getString(R.string.SamoaCapital),
                    r.getString(R.string.OceaniaCont),
                    r.getString(R.string.SamoaIsoCode),
                    r.getString(R.string.SamoaCurrency),
                    R.drawable.samoa_flag,
                    "T", null));

        }


        // Cameroon entry under AfricaCont with label "Fr".
        if (IsoList.contains(r.getString(R.string.CameroonIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.CameroonCountry),
                    r.getString(R.string.CameroonCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.CameroonIsoCode),
                    r.getString(R.string.CameroonCurrency),
                    R.drawable.cameroon_flag,
                    "Fr", null));

        }


        // Saint Lucia entry under NorthAmericaCont with label "$".
        if (IsoList.contains(r.getString(R.string.SaintLuciaIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.SaintLuciaCountry),
                    r.getString(R.string.SaintLuciaCapital),
                    r.getString(R.string.NorthAmericaCont),
                    r.getString(R.string.SaintLuciaIsoCode),
                    r.getString(R.string.SaintLuciaCurrency),
                    R.drawable.saint_lucia_flag,
                    "$", null));

        }


        // Senegal entry under AfricaCont with label "Fr".
        if (IsoList.contains(r.getString(R.string.SenegalIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.SenegalCountry),
                    r.getString(R.string.SenegalCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.SenegalIsoCode),
                    r.getString(R.string.SenegalCurrency),
                    R.drawable.senegal_flag,
                    "Fr", null));

        }

        // New Caledonia entry under OceaniaCont with label "Fr".
        if (IsoList.contains(r.getString(R.string.NewCaledoniaIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.NewCaledoniaCountry),
                    r.getString(R.string.NewCaledoniaCapital),
                    r.getString(R.string.OceaniaCont),
                    r.getString(R.string.NewCaledoniaIsoCode),
                    r.getString(R.string.NewCaledoniaCurrency),
                    R.drawable.new_caledonia_flag,
                    "Fr", null));

        }


        // Yemen entry under AsiaCont with label "-23".
        if (IsoList.contains(r.getString(R.string.YemenIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.YemenCountry),
                    r.getString(R.string.YemenCapital),
                    r.getString(R.string.AsiaCont),
                    r.getString(R.string.YemenIsoCode),
                    r.getString(R.string.YemenCurrency),
                    R.drawable.yemen_flag,
                    "-23", null));

        }


        // South Africa entry under AfricaCont with the one-letter label "R".
        if (IsoList.contains(r.getString(R.string.SouthAfricaIsoCode))) {
            curs.add(new TheCurrencies(r.getString(R.string.SouthAfricaCountry),
                    r.getString(R.string.SouthAfricaCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.SouthAfricaIsoCode),
                    r.getString(R.string.SouthAfricaCurrency),
                    R.drawable.south_africa_flag,
                    "R", null));

        }


        // Zambia entry under AfricaCont with label "ZK"; it is the last country block, so its
        // record comes after every other matched country record.
        if (IsoList.contains(r.getString(R.string.ZambiaIsoCode))) {

            curs.add(new TheCurrencies(r.getString(R.string.ZambiaCountry),
                    r.getString(R.string.ZambiaCapital),
                    r.getString(R.string.AfricaCont),
                    r.getString(R.string.ZambiaIsoCode),
                    r.getString(R.string.ZambiaCurrency),
                    R.drawable.zambia_flag,
                    "ZK", null));

        }





        // The remaining three blocks test R.string.GoldOunces, SilverOunces and BitCoin rather
        // than an IsoCode-suffixed resource, so a caller must put the value of those resources
        // into IsoList to get these records. When they match, they always land after every country
        // record.
        if (IsoList.contains(r.getString(R.string.GoldOunces))) {

            // The first three arguments are empty strings because this record has no country,
            // capital or continent; code reading those fields gets "" for it, not null.
            curs.add(new TheCurrencies("",
                    "",
                    "",
                    r.getString(R.string.GoldOunces),
                    r.getString(R.string.GoldOuncesCurrency),
                    R.drawable.au_flag,
                    "oz", null));

        }



        // Silver entry, built like the gold one: empty country, capital and continent, its code
        // and currency name from the SilverOunces resources, the ag_flag drawable, and the same
        // "oz" label.
        if (IsoList.contains(r.getString(R.string.SilverOunces))) {

            curs.add(new TheCurrencies("",
                    "",
                    "",
                    r.getString(R.string.SilverOunces),
                    r.getString(R.string.SilverOuncesCurrency),
                    R.drawable.ag_flag,
                    "oz", null));

        }

        // Bitcoin entry, last in any result in which it appears; it also passes empty strings for
        // country, capital and continent.
        if (IsoList.contains(r.getString(R.string.BitCoin))) {

            // Unlike every other block, the label here is a single space rather than an empty or
            // visible string, so a label-length or blank check treats it differently from "".
            curs.add(new TheCurrencies("",
                    "",
                    "",
                    r.getString(R.string.BitCoin),
                    r.getString(R.string.BitCoinCurrency),
                    R.drawable.bitcoin_flag,
                    " ", null));

        }

        // The list goes back in block order, holding between none and all of the entries above,
        // depending on which code strings IsoList contains.
        return curs;

    }


}
