/*
 * Builds the app's currency catalogue from string and drawable resources, decides whether stored
 * exchange rates are old enough to fetch again, and assembles the rate request URL. The catalogue
 * builder runs one independent test per currency, in a fixed hand-written order, and appends a
 * TheCurrencies entry when the localized currency name contains the filter text or when the caller
 * asks for everything. The age check reads a request time in whole UTC seconds from the current
 * row of a Cursor and compares it with the clock, using a two-hour window held in the one shared
 * constant. The URL builder joins the chosen codes with commas after a fixed EUR base. The three
 * methods share no state beyond that constant and can be called in any order.
 */
package com.mivivio.currencyconverter.Global;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;

import com.mivivio.currencyconverter.R;
import com.mivivio.datatypes.RestCountriesCur;
import com.mivivio.datatypes.TheCurrencies;

import java.util.ArrayList;

/**
 * Has only static members, so callers never need an instance; the only shared value is the
 * immutable seconds constant read by the rate age check.
 */
public class GlobalMethods
{
    //2 hours time limit for rates update
    public static final int iTIME_LIMIT_FOR_RATES_UPDATE = 2 * 60 *60;

    //Returns the list of currencies that include the passed filter, given that filter is not empty
    //If filter is empty returns the whole list of currencies
    static public ArrayList<TheCurrencies> getAllCountryCurrenciesFilteredCurrency(Context context, String sFilter,boolean getAll)
    {
        // Matches are collected in the order the if blocks appear below, so the returned order is
        // set by this method and is not sorted; a new list is built on every call, so a caller can
        // change the result without affecting later calls.
        ArrayList<TheCurrencies> curs = new ArrayList<>();
        // Holds the other countries that share a currency with an entry; only the Brunei block
        // fills it, and every other entry receives null instead of a list. The same ArrayList
        // instance is passed to the constructor, so if TheCurrencies keeps that reference, a later
        // clear() or add() on rest would change Brunei's list as well.
        ArrayList<RestCountriesCur> rest = new ArrayList<>();
        // Every country, capital, continent, ISO code and currency name is read through this
        // Resources object, so the text follows the context's current configuration and locale;
        // flag arguments are drawable ids handed on as plain ints and are not loaded here.
        Resources res = context.getResources();

        // Matching rule shared by every block: only the currency name string is tested, never the
        // country, capital or ISO code, and both sides are lowercased with the default locale so
        // case is ignored. The left operand runs before getAll, so sFilter must be non-null even
        // when getAll is true, or toLowerCase() throws NullPointerException. An empty filter is
        // contained in every string, so it selects everything just as getAll does. For example, a
        // filter of "DoL" becomes "dol" and keeps each entry whose lowercased currency name
        // contains "dol".
        if(res.getString(R.string.UnitedArabEmiratesCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            // Constructor arguments, in the order every block uses: country name, capital,
            // continent, ISO code, currency name, flag drawable id, symbol text, and the list of
            // other countries sharing the currency, which is null here and in all blocks except
            // Brunei's. The currency name is fetched a second time from the same Resources, so it
            // is the same text that was just matched.
            curs.add(new TheCurrencies(res.getString(R.string.UnitedArabEmiratesCountry),res.getString(R.string.UnitedArabEmiratesCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.UnitedArabEmiratesIsoCode),res.getString(R.string.UnitedArabEmiratesCurrency),R.drawable.united_arab_emirates_flag,"DH",null));
        }
        // Each test stands alone with no else, so one filter can select any number of entries, and
        // a filter that matches nothing gives an empty list rather than null.
        if(res.getString(R.string.AfghanistanCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            // The symbol argument here is the literal "-2"; this method neither parses nor checks
            // any symbol string, so digit-and-minus literals and printable symbols travel into
            // TheCurrencies the same way.
            curs.add(new TheCurrencies(res.getString(R.string.AfghanistanCountry),res.getString(R.string.AfghanistanCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.AfghanistanIsoCode),res.getString(R.string.AfghanistanCurrency),R.drawable.afghanistan_flag,"-2",null));
        }
        // European entries in this method consistently pass R.string.EuropeContinent, while the
        // other continents use keys ending in Cont, so a new entry should copy the key spelling
        // used by its neighbours.
        if(res.getString(R.string.AlbaniaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            // The symbol "L" is passed again by Honduras, Lesotho, Moldova, Romania and Swaziland
            // further down, so a search by symbol text would return several entries.
            curs.add(new TheCurrencies(res.getString(R.string.AlbaniaCountry),res.getString(R.string.AlbaniaCapital),
                    res.getString(R.string.EuropeContinent),res.getString(R.string.AlbaniaIsoCode),res.getString(R.string.AlbaniaCurrency),R.drawable.albania_flag,"L",null));
        }
        // Blocks are not in alphabetical order of country name: Armenia follows Albania, yet
        // Curacao comes next and Angola after that, so callers must not assume the result is
        // sorted.
        if(res.getString(R.string.ArmeniaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.ArmeniaCountry),res.getString(R.string.ArmeniaCapital),
                    res.getString(R.string.EuropeContinent),res.getString(R.string.ArmeniaIsoCode),res.getString(R.string.ArmeniaCurrency),R.drawable.armenia_flag,"-3",null));
        }
        // Curacao's symbol is the ASCII letter "f", whereas Aruba's block passes the distinct
        // character "ƒ"; the two strings are not equal, so any comparison on symbol text treats
        // them as different.
        if(res.getString(R.string.CuracaoCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.CuracaoCountry),res.getString(R.string.CuracaoCapital),
                    res.getString(R.string.NorthAmericaCont),res.getString(R.string.CuracaoIsoCode),res.getString(R.string.CuracaoCurrency),R.drawable.curacao_flag,"f",null));
        }
        // Angola is the first entry given AfricaCont; the continent is only stored on the entry
        // and plays no part in the filter, so it cannot narrow this method's results.
        if(res.getString(R.string.AngolaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.AngolaCountry),res.getString(R.string.AngolaCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.AngolaIsoCode),res.getString(R.string.AngolaCurrency),R.drawable.angola_flag,"Kz",null));
        }
        // The "$" symbol first appears here and recurs across many entries on several continents,
        // so it cannot identify a currency on its own.
        if(res.getString(R.string.ArgentinaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.ArgentinaCountry),res.getString(R.string.ArgentinaCapital),
                    res.getString(R.string.SouthAmericaCont),res.getString(R.string.ArgentinaIsoCode),res.getString(R.string.ArgentinaCurrency),R.drawable.argentina_flag,"$",null));
        }
        // Australia is the first entry passed OceaniaCont; the Oceania entries are spread through
        // the method rather than grouped together.
        if(res.getString(R.string.AustraliaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.AustraliaCountry),res.getString(R.string.AustraliaCapital),
                    res.getString(R.string.OceaniaCont),res.getString(R.string.AustraliaIsoCode),res.getString(R.string.AustraliaCurrency),R.drawable.australia_flag,"$",null));
        }
        // The symbol is a non-ASCII character, as are the pound, euro, yen and Egyptian literals
        // below, so the source must be compiled with the encoding it was saved in or these
        // literals will change.
        if(res.getString(R.string.ArubaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.ArubaCountry),res.getString(R.string.ArubaCapital),
                    res.getString(R.string.NorthAmericaCont),res.getString(R.string.ArubaIsoCode),res.getString(R.string.ArubaCurrency),R.drawable.aruba_flag,"ƒ",null));
        }
        // Azerbaijan is filed under EuropeContinent like the other European blocks, and its symbol
        // "-5" is stored as text exactly as written.
        if(res.getString(R.string.AzerbaijanCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.AzerbaijanCountry),res.getString(R.string.AzerbaijanCapital),
                    res.getString(R.string.EuropeContinent),res.getString(R.string.AzerbaijanIsoCode),res.getString(R.string.AzerbaijanCurrency),R.drawable.azerbaijan_flag,"-5",null));
        }
        // A filter matching the Barbados currency name adds only this entry; other dollar entries
        // join the result only if their own currency names also contain the filter.
        if(res.getString(R.string.BarbadosCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.BarbadosCountry),res.getString(R.string.BarbadosCapital),
                    res.getString(R.string.NorthAmericaCont),res.getString(R.string.BarbadosIsoCode),res.getString(R.string.BarbadosCurrency),R.drawable.barbados_flag,"$",null));
        }
        // From here on many blocks place commas at the start of continuation lines; the argument
        // order is unchanged and still ends with the drawable id, the symbol and null.
        if(res.getString(R.string.BosniaHerzegovinaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.BosniaHerzegovinaCountry),res.getString(R.string.BosniaHerzegovinaCapital)
                    ,res.getString(R.string.EuropeContinent),res.getString(R.string.BosniaHerzegovinaIsoCode),res.getString(R.string.BosniaHerzegovinaCurrency)
                    ,R.drawable.bosnia_and_herzegovina_flag,"KM",null));
        }
        // The symbol "Tk" is two Latin letters, one of many short abbreviations used where no
        // single symbol character is passed.
        if(res.getString(R.string.BangladeshCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.BangladeshCountry),res.getString(R.string.BangladeshCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.BangladeshIsoCode),res.getString(R.string.BangladeshCurrency),R.drawable.bangladesh_flag,"Tk",null));
        }
        // The symbol literal is written in non-Latin letters, so it differs from an ASCII string
        // that merely looks similar and depends on the source encoding like the other non-ASCII
        // literals.
        if(res.getString(R.string.BulgariaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.BulgariaCountry),res.getString(R.string.BulgariaCapital),
                    res.getString(R.string.EuropeContinent),res.getString(R.string.BulgariaIsoCode),res.getString(R.string.BulgariaCurrency),R.drawable.bulgaria_flag,"ΛΒ",null));
        }
        // The Bahrain entry uses the Asia key like its Gulf neighbours in this method, with the
        // letter symbol "BD".
        if(res.getString(R.string.BahrainCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.BahrainCountry),res.getString(R.string.BahrainCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.BahrainIsoCode),res.getString(R.string.BahrainCurrency),R.drawable.bahrain_flag,"BD",null));
        }
        // Bermuda is filed under NorthAmericaCont, which the Caribbean and Central American
        // entries in this method also use.
        if(res.getString(R.string.BermudaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.BermudaCountry),res.getString(R.string.BermudaCapital),
                    res.getString(R.string.NorthAmericaCont),res.getString(R.string.BermudaIsoCode),res.getString(R.string.BermudaCurrency),R.drawable.bermuda_flag,"$",null));
        }
        // The only block that attaches extra countries: rest is reset, given Singapore's name,
        // capital and flag, and then passed as the final argument instead of null.
        if(res.getString(R.string.BruneiCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            // rest is created empty on every call and no earlier block touches it, so this clear()
            // removes nothing now; it keeps the list to the Singapore element alone if another
            // block ever fills rest before this one.
            rest.clear();
            // RestCountriesCur takes a country name, capital and flag id, the same three values a
            // full entry holds for its own country, but no continent, ISO code, currency name or
            // symbol.
            rest.add(new RestCountriesCur(res.getString(R.string.SingaporeCountry),res.getString(R.string.SingaporeCapital), R.drawable.singapore_flag));
            // Singapore also has its own full entry further down, so when both currency names
            // match the filter Singapore appears twice: inside Brunei's list and as a separate
            // entry.
            curs.add(new TheCurrencies(res.getString(R.string.BruneiCountry),res.getString(R.string.BruneiCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.BruneiIsoCode),res.getString(R.string.BruneiCurrency),R.drawable.brunei_flag,"$",rest));
        }
        // The symbol "Bs." ends with a full stop; Venezuela's "Bs.F" starts with the same three
        // characters, so a prefix test on symbols would match both.
        if(res.getString(R.string.BoliviaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.BoliviaCountry),res.getString(R.string.BoliviaCapital),
                    res.getString(R.string.SouthAmericaCont),res.getString(R.string.BoliviaIsoCode),res.getString(R.string.BoliviaCurrency),R.drawable.bolivia_flag,"Bs.",null));
        }
        // "Fr" is passed again by Congo, Switzerland, Djibouti, Guinea, Comoros, Rwanda, Cameroon,
        // Senegal and New Caledonia, spanning Africa, Europe and Oceania.
        if(res.getString(R.string.BurundiCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.BurundiCountry),res.getString(R.string.BurundiCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.BurundiIsoCode),res.getString(R.string.BurundiCurrency),R.drawable.burundi_flag,"Fr",null));
        }
        // "R$" contains the "$" character but is a different string from the plain "$" used by
        // other entries, and from South Africa's "R".
        if(res.getString(R.string.BrazilCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.BrazilCountry),res.getString(R.string.BrazilCapital),
                    res.getString(R.string.SouthAmericaCont),res.getString(R.string.BrazilIsoCode),res.getString(R.string.BrazilCurrency),R.drawable.brazil_flag,"R$",null));
        }
        // The resource keys for this entry begin with TheBahamas, so a search for Bahamas keys
        // must allow for that prefix.
        if(res.getString(R.string.TheBahamasCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.TheBahamasCountry),res.getString(R.string.TheBahamasCapital),
                    res.getString(R.string.NorthAmericaCont),res.getString(R.string.TheBahamasIsoCode),res.getString(R.string.TheBahamasCurrency),R.drawable.bahamas_flag,"$",null));
        }
        // The symbol "Nu." keeps its trailing full stop; symbols are stored exactly as written,
        // including punctuation.
        if(res.getString(R.string.BhutanCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.BhutanCountry),res.getString(R.string.BhutanCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.BhutanIsoCode),res.getString(R.string.BhutanCurrency),R.drawable.bhutan_flag,"Nu.",null));
        }
        // Zimbabwe sits among the B entries, another sign that order is set by hand; its symbol
        // "P" is also passed by Macau.
        if(res.getString(R.string.ZimbabweCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.ZimbabweCountry),res.getString(R.string.ZimbabweCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.ZimbabweIsoCode),res.getString(R.string.ZimbabweCurrency),R.drawable.zmbabwe_flag,"P",null));
        }
        // "Br" is shared with Ethiopia's block, though the two entries carry different continents
        // and resource keys.
        if(res.getString(R.string.BelarusCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.BelarusCountry),res.getString(R.string.BelarusCapital),
                    res.getString(R.string.EuropeContinent),res.getString(R.string.BelarusIsoCode),res.getString(R.string.BelarusCurrency),R.drawable.belarus_flag,"Br",null));
        }
        // Belize is another NorthAmericaCont dollar entry; its inclusion depends only on its own
        // currency name string.
        if(res.getString(R.string.BelizeCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.BelizeCountry),res.getString(R.string.BelizeCapital),
                    res.getString(R.string.NorthAmericaCont),res.getString(R.string.BelizeIsoCode),res.getString(R.string.BelizeCurrency),R.drawable.belize_flag,"$",null));
        }
        // Canada's block has the same shape as the other dollar entries; only the resource keys
        // and the flag drawable set it apart.
        if(res.getString(R.string.CanadaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.CanadaCountry),res.getString(R.string.CanadaCapital),
                    res.getString(R.string.NorthAmericaCont),res.getString(R.string.CanadaIsoCode),res.getString(R.string.CanadaCurrency),R.drawable.canada_flag,"$",null));
        }
        // The Congo block reuses "Fr" and AfricaCont; its own resource keys are what set it apart
        // in the result.
        if(res.getString(R.string.CongoCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.CongoCountry),res.getString(R.string.CongoCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.CongoIsoCode),res.getString(R.string.CongoCurrency),R.drawable.congo_flag,"Fr",null));
        }
        // Switzerland is the European entry among the "Fr" symbols, filed under EuropeContinent.
        if(res.getString(R.string.SwitzerlandCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.SwitzerlandCountry),res.getString(R.string.SwitzerlandCapital),
                    res.getString(R.string.EuropeContinent),res.getString(R.string.SwitzerlandIsoCode),res.getString(R.string.SwitzerlandCurrency),R.drawable.switzerland_flag,"Fr",null));
        }
        // Chile, Colombia and other South American dollar entries all pass SouthAmericaCont with
        // the "$" literal.
        if(res.getString(R.string.ChileCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.ChileCountry),res.getString(R.string.ChileCapital),
                    res.getString(R.string.SouthAmericaCont),res.getString(R.string.ChileIsoCode),res.getString(R.string.ChileCurrency),R.drawable.chile_flag,"$",null));
        }
        // "¥" is also passed by Japan's block, so the two entries share a symbol while keeping
        // separate ISO code resources.
        if(res.getString(R.string.ChinaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.ChinaCountry),res.getString(R.string.ChinaCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.ChinaIsoCode),res.getString(R.string.ChinaCurrency),R.drawable.china_flag,"¥",null));
        }
        // Colombia is placed after China, following the same hand-set order as the rest of the C
        // entries.
        if(res.getString(R.string.ColombiaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.ColombiaCountry),res.getString(R.string.ColombiaCapital),
                    res.getString(R.string.SouthAmericaCont),res.getString(R.string.ColombiaIsoCode),res.getString(R.string.ColombiaCurrency),R.drawable.colombia_flag,"$",null));
        }
        // The Costa Rica symbol "-6" is carried as a string, not converted to a number, so it
        // reaches TheCurrencies unchanged.
        if(res.getString(R.string.CostaRicaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.CostaRicaCountry),res.getString(R.string.CostaRicaCapital),
                    res.getString(R.string.NorthAmericaCont),res.getString(R.string.CostaRicaIsoCode),res.getString(R.string.CostaRicaCurrency),R.drawable.costa_rica_flag,"-6",null));
        }
        // The symbol "-16" is also passed by the Philippines block, so the two entries carry
        // identical symbol text.
        if(res.getString(R.string.CubaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.CubaCountry),res.getString(R.string.CubaCapital),
                    res.getString(R.string.NorthAmericaCont),res.getString(R.string.CubaIsoCode),res.getString(R.string.CubaCurrency),R.drawable.cuba_flag,"-16",null));
        }
        // Cape Verde uses AfricaCont and the three-letter symbol "Esc".
        if(res.getString(R.string.CapeVerdeCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.CapeVerdeCountry),res.getString(R.string.CapeVerdeCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.CapeVerdeIsoCode),res.getString(R.string.CapeVerdeCurrency),R.drawable.cape_verde_flag,"Esc",null));
        }
        // The symbol "Kc" is plain ASCII; letter case in symbols matters to any comparison on
        // them, though not to the filter, which reads only currency names.
        if(res.getString(R.string.CzechCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.CzechCountry),res.getString(R.string.CzechCapital),
                    res.getString(R.string.EuropeContinent),res.getString(R.string.CzechIsoCode),res.getString(R.string.CzechCurrency),R.drawable.czech_flag,"Kc",null));
        }
        // Djibouti is one more "Fr" entry under AfricaCont.
        if(res.getString(R.string.DjiboutiCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.DjiboutiCountry),res.getString(R.string.DjiboutiCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.DjiboutiIsoCode),res.getString(R.string.DjiboutiCurrency),R.drawable.djibouti_flag,"Fr",null));
        }
        // "kr" is also passed by Iceland, Norway and Sweden, all under EuropeContinent.
        if(res.getString(R.string.DenmarkCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.DenmarkCountry),res.getString(R.string.DenmarkCapital),
                    res.getString(R.string.EuropeContinent),res.getString(R.string.DenmarkIsoCode),res.getString(R.string.DenmarkCurrency),R.drawable.denmark_flag,"kr",null));
        }
        // The Dominican entry follows Denmark in the hand-set order and uses the "$" literal.
        if(res.getString(R.string.DominicanCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.DominicanCountry),res.getString(R.string.DominicanCapital),
                    res.getString(R.string.NorthAmericaCont),res.getString(R.string.DominicanIsoCode),res.getString(R.string.DominicanCurrency),R.drawable.dominican_flag,"$",null));
        }
        // Algeria is placed among the D and E entries and uses the two-letter symbol "DA".
        if(res.getString(R.string.AlgeriaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.AlgeriaCountry),res.getString(R.string.AlgeriaCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.AlgeriaIsoCode),res.getString(R.string.AlgeriaCurrency),R.drawable.algeria_flag,"DA",null));
        }
        // "E£" is a two-character symbol that combines an ASCII letter with the pound sign, so it
        // also depends on the source encoding.
        if(res.getString(R.string.EgyptCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.EgyptCountry),res.getString(R.string.EgyptCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.EgyptIsoCode),res.getString(R.string.EgyptCurrency),R.drawable.egypt_flag,"E£",null));
        }
        // Eritrea's three-letter symbol "Nfk" mixes upper and lower case and is stored as written.
        if(res.getString(R.string.EritreaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.EritreaCountry),res.getString(R.string.EritreaCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.EritreaIsoCode),res.getString(R.string.EritreaCurrency),R.drawable.eritrea_flag,"Nfk",null));
        }
        // Ethiopia passes "Br", the same text as Belarus.
        if(res.getString(R.string.EthiopiaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.EthiopiaCountry),res.getString(R.string.EthiopiaCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.EthiopiaIsoCode),res.getString(R.string.EthiopiaCurrency),R.drawable.ethiopia_flag,"Br",null));
        }
        // A single entry stands for the shared euro currency, with its own country, capital and
        // flag resources and null for the list of other countries, so member states are not listed
        // under it.
        if(res.getString(R.string.EuroCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.EuroCountry),res.getString(R.string.EuroCapital),
                    res.getString(R.string.EuropeContinent),res.getString(R.string.EuroIsoCode),res.getString(R.string.EuroCurrency),R.drawable.euro_flag,"€",null));
        }
        // Fiji is an OceaniaCont entry with the "$" literal.
        if(res.getString(R.string.FijiCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.FijiCountry),res.getString(R.string.FijiCapital),
                    res.getString(R.string.OceaniaCont),res.getString(R.string.FijiIsoCode),res.getString(R.string.FijiCurrency),R.drawable.fiji_flag,"$",null));
        }
        // The Falkland Islands entry is filed under SouthAmericaCont yet passes "£", the symbol
        // used by several European entries.
        if(res.getString(R.string.FalklandIslandsCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.FalklandIslandsCountry),res.getString(R.string.FalklandIslandsCapital),
                    res.getString(R.string.SouthAmericaCont),res.getString(R.string.FalklandIslandsIsoCode),res.getString(R.string.FalklandIslandsCurrency)
                    ,R.drawable.falkland_islands_flag,"£",null));
        }
        // "£" is also passed by the Alderney, Gibraltar, Isle of Man, Jersey, Saint Helena, Sudan,
        // South Sudan and Syria blocks, so it identifies none of them.
        if(res.getString(R.string.UnitedKingdomCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.UnitedKingdomCountry),res.getString(R.string.UnitedKingdomCapital),
                    res.getString(R.string.EuropeContinent),res.getString(R.string.UnitedKingdomIsoCode),res.getString(R.string.UnitedKingdomCurrency)
                    ,R.drawable.united_kingdom_flag,"£",null));
        }
        // Georgia's symbol "-4" is stored as text, like the other digit-and-minus symbols in this
        // method.
        if(res.getString(R.string.GeorgiaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.GeorgiaCountry),res.getString(R.string.GeorgiaCapital),
                    res.getString(R.string.EuropeContinent),res.getString(R.string.GeorgiaIsoCode),res.getString(R.string.GeorgiaCurrency)
                    ,R.drawable.georgia_flag,"-4",null));
        }
        // Alderney has its own entry and resource keys rather than being attached as an extra
        // country of another entry.
        if(res.getString(R.string.AlderneyCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.AlderneyCountry),res.getString(R.string.AlderneyCapital),
                    res.getString(R.string.EuropeContinent),res.getString(R.string.AlderneyIsoCode),res.getString(R.string.AlderneyCurrency)
                    ,R.drawable.alderney_flag,"£",null));
        }
        // Ghana passes "-7" under AfricaCont.
        if(res.getString(R.string.GhanaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.GhanaCountry),res.getString(R.string.GhanaCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.GhanaIsoCode),res.getString(R.string.GhanaCurrency)
                    ,R.drawable.ghana_flag,"-7",null));
        }
        // Gibraltar is another "£" entry under EuropeContinent.
        if(res.getString(R.string.GibraltarCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.GibraltarCountry),res.getString(R.string.GibraltarCapital),
                    res.getString(R.string.EuropeContinent),res.getString(R.string.GibraltarIsoCode),res.getString(R.string.GibraltarCurrency)
                    ,R.drawable.gibraltar_flag,"£",null));
        }
        // Gambia's symbol is the single letter "D".
        if(res.getString(R.string.GambiaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.GambiaCountry),res.getString(R.string.GambiaCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.GambiaIsoCode),res.getString(R.string.GambiaCurrency)
                    ,R.drawable.gambia_flag,"D",null));
        }
        // Guinea is one more "Fr" entry under AfricaCont.
        if(res.getString(R.string.GuineaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.GuineaCountry),res.getString(R.string.GuineaCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.GuineaIsoCode),res.getString(R.string.GuineaCurrency)
                    ,R.drawable.guinea_flag,"Fr",null));
        }
        // Guatemala's symbol is the single letter "Q", filed under NorthAmericaCont.
        if(res.getString(R.string.GuatemalaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.GuatemalaCountry),res.getString(R.string.GuatemalaCapital),
                    res.getString(R.string.NorthAmericaCont),res.getString(R.string.GuatemalaIsoCode),res.getString(R.string.GuatemalaCurrency)
                    ,R.drawable.guatemala_flag,"Q",null));
        }
        // Guyana is a SouthAmericaCont entry with the "$" literal.
        if(res.getString(R.string.GuyanaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.GuyanaCountry),res.getString(R.string.GuyanaCapital),
                    res.getString(R.string.SouthAmericaCont),res.getString(R.string.GuyanaIsoCode),res.getString(R.string.GuyanaCurrency)
                    ,R.drawable.guyana_flag,"$",null));
        }
        // Hong Kong has its own entry under AsiaCont with the "$" literal.
        if(res.getString(R.string.HongKongCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.HongKongCountry),res.getString(R.string.HongKongCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.HongKongIsoCode),res.getString(R.string.HongKongCurrency)
                    ,R.drawable.hong_kong_flag,"$",null));
        }
        // Honduras repeats the "L" symbol under NorthAmericaCont.
        if(res.getString(R.string.HondurasCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.HondurasCountry),res.getString(R.string.HondurasCapital),
                    res.getString(R.string.NorthAmericaCont),res.getString(R.string.HondurasIsoCode),res.getString(R.string.HondurasCurrency)
                    ,R.drawable.honduras_flag,"L",null));
        }
        // Croatia's symbol "kn" is lowercase and filed under EuropeContinent.
        if(res.getString(R.string.CroatiaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.CroatiaCountry),res.getString(R.string.CroatiaCapital),
                    res.getString(R.string.EuropeContinent),res.getString(R.string.CroatiaIsoCode),res.getString(R.string.CroatiaCurrency)
                    ,R.drawable.croatia_flag,"kn",null));
        }
        // Haiti's symbol is the single letter "G".
        if(res.getString(R.string.HaitiCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.HaitiCountry),res.getString(R.string.HaitiCapital),
                    res.getString(R.string.NorthAmericaCont),res.getString(R.string.HaitiIsoCode),res.getString(R.string.HaitiCurrency)
                    ,R.drawable.haiti_flag,"G",null));
        }
        // Hungary uses the two-letter symbol "Ft".
        if(res.getString(R.string.HungaryCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.HungaryCountry),res.getString(R.string.HungaryCapital),
                    res.getString(R.string.EuropeContinent),res.getString(R.string.HungaryIsoCode),res.getString(R.string.HungaryCurrency)
                    ,R.drawable.hungary_flag,"Ft",null));
        }
        // Indonesia's symbol "Rp" is filed under AsiaCont.
        if(res.getString(R.string.IndonesiaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.IndonesiaCountry),res.getString(R.string.IndonesiaCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.IndonesiaIsoCode),res.getString(R.string.IndonesiaCurrency)
                    ,R.drawable.indonesia_flag,"Rp",null));
        }
        // Israel passes "-8" under AsiaCont.
        if(res.getString(R.string.IsraelCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.IsraelCountry),res.getString(R.string.IsraelCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.IsraelIsoCode),res.getString(R.string.IsraelCurrency)
                    ,R.drawable.israel_flag,"-8",null));
        }
        // The resource keys for this entry are spelled IsleofMan, with a lowercase "of", which
        // searches for its keys must match.
        if(res.getString(R.string.IsleofManCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.IsleofManCountry),res.getString(R.string.IsleofManCapital),
                    res.getString(R.string.EuropeContinent),res.getString(R.string.IsleofManIsoCode),res.getString(R.string.IsleofManCurrency)
                    ,R.drawable.isle_of_man_flag,"£",null));
        }
        // India passes "-9".
        if(res.getString(R.string.IndiaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.IndiaCountry),res.getString(R.string.IndiaCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.IndiaIsoCode),res.getString(R.string.IndiaCurrency)
                    ,R.drawable.india_flag,"-9",null));
        }
        // The symbol "IQD" is three capital letters, stored as symbol text; it is separate from
        // the ISO code argument, which comes from the IraqIsoCode resource.
        if(res.getString(R.string.IraqCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.IraqCountry),res.getString(R.string.IraqCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.IraqIsoCode),res.getString(R.string.IraqCurrency)
                    ,R.drawable.iraq_flag,"IQD",null));
        }
        // Iran's symbol "IRR" is likewise letters passed as symbol text, independent of the
        // IranIsoCode resource.
        if(res.getString(R.string.IranCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.IranCountry),res.getString(R.string.IranCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.IranIsoCode),res.getString(R.string.IranCurrency)
                    ,R.drawable.iran_flag,"IRR",null));
        }
        // Iceland is one of the "kr" entries.
        if(res.getString(R.string.IcelandCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.IcelandCountry),res.getString(R.string.IcelandCapital),
                    res.getString(R.string.EuropeContinent),res.getString(R.string.IcelandIsoCode),res.getString(R.string.IcelandCurrency)
                    ,R.drawable.iceland_flag,"kr",null));
        }
        // Jersey is another "£" entry under EuropeContinent.
        if(res.getString(R.string.JerseyCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.JerseyCountry),res.getString(R.string.JerseyCapital),
                    res.getString(R.string.EuropeContinent),res.getString(R.string.JerseyIsoCode),res.getString(R.string.JerseyCurrency)
                    ,R.drawable.jersey_flag,"£",null));
        }
        // Jamaica uses the "$" literal under NorthAmericaCont.
        if(res.getString(R.string.JamaicaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.JamaicaCountry),res.getString(R.string.JamaicaCapital),
                    res.getString(R.string.NorthAmericaCont),res.getString(R.string.JamaicaIsoCode),res.getString(R.string.JamaicaCurrency)
                    ,R.drawable.jamaica_flag,"$",null));
        }
        // Jordan's symbol is "JD".
        if(res.getString(R.string.JordanCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.JordanCountry),res.getString(R.string.JordanCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.JordanIsoCode),res.getString(R.string.JordanCurrency)
                    ,R.drawable.jordan_flag,"JD",null));
        }
        // Japan shares "¥" with China's block.
        if(res.getString(R.string.JapanCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.JapanCountry),res.getString(R.string.JapanCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.JapanIsoCode),res.getString(R.string.JapanCurrency)
                    ,R.drawable.japan_flag,"¥",null));
        }
        // "Sh" is also passed by Somalia, Tanzania and Uganda, all under AfricaCont.
        if(res.getString(R.string.KenyaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.KenyaCountry),res.getString(R.string.KenyaCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.KenyaIsoCode),res.getString(R.string.KenyaCurrency)
                    ,R.drawable.kenya_flag,"Sh",null));
        }
        // The symbol "COM" is uppercase, while Uzbekistan passes the lowercase "som"; both are
        // kept exactly as written.
        if(res.getString(R.string.KyrgyzstanCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.KyrgyzstanCountry),res.getString(R.string.KyrgyzstanCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.KyrgyzstanIsoCode),res.getString(R.string.KyrgyzstanCurrency)
                    ,R.drawable.kyrgyzstan_flag,"COM",null));
        }
        // Cambodia passes "-10".
        if(res.getString(R.string.CambodiaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.CambodiaCountry),res.getString(R.string.CambodiaCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.CambodiaIsoCode),res.getString(R.string.CambodiaCurrency)
                    ,R.drawable.cambodia_flag,"-10",null));
        }
        // Comoros is an AfricaCont entry using "Fr".
        if(res.getString(R.string.ComorosCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.ComorosCountry),res.getString(R.string.ComorosCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.ComorosIsoCode),res.getString(R.string.ComorosCurrency)
                    ,R.drawable.comoros_flag,"Fr",null));
        }
        // North Korea and South Korea both pass "-11", so their symbol text is identical.
        if(res.getString(R.string.NorthKoreaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.NorthKoreaCountry),res.getString(R.string.NorthKoreaCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.NorthKoreaIsoCode),res.getString(R.string.NorthKoreaCurrency)
                    ,R.drawable.north_korea_flag,"-11",null));
        }
        // South Korea passes the same "-11" as the block above.
        if(res.getString(R.string.SouthKoreaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.SouthKoreaCountry),res.getString(R.string.SouthKoreaCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.SouthKoreaIsoCode),res.getString(R.string.SouthKoreaCurrency)
                    ,R.drawable.south_korea_flag,"-11",null));
        }
        // Kuwait's symbol "KWD" is three capital letters passed as symbol text.
        if(res.getString(R.string.KuwaitCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.KuwaitCountry),res.getString(R.string.KuwaitCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.KuwaitIsoCode),res.getString(R.string.KuwaitCurrency)
                    ,R.drawable.kuwait_flag,"KWD",null));
        }
        // The Cayman Islands entry is filed under NorthAmericaCont with the "$" literal.
        if(res.getString(R.string.CaymanIslandsCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.CaymanIslandsCountry),res.getString(R.string.CaymanIslandsCapital),
                    res.getString(R.string.NorthAmericaCont),res.getString(R.string.CaymanIslandsIsoCode),res.getString(R.string.CaymanIslandsCurrency)
                    ,R.drawable.cayman_islands_flag,"$",null));
        }
        // Kazakhstan passes "-12" under AsiaCont.
        if(res.getString(R.string.KazakhstanCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.KazakhstanCountry),res.getString(R.string.KazakhstanCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.KazakhstanIsoCode),res.getString(R.string.KazakhstanCurrency)
                    ,R.drawable.kazakhstan_flag,"-12",null));
        }
        // Laos passes "-13".
        if(res.getString(R.string.LaosCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.LaosCountry),res.getString(R.string.LaosCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.LaosIsoCode),res.getString(R.string.LaosCurrency)
                    ,R.drawable.laos_flag,"-13",null));
        }
        // Lebanon's symbol "LBP" is three capital letters.
        if(res.getString(R.string.LebanonCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.LebanonCountry),res.getString(R.string.LebanonCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.LebanonIsoCode),res.getString(R.string.LebanonCurrency)
                    ,R.drawable.lebanon_flag,"LBP",null));
        }
        // "Rs" is also passed by Mauritius, Nepal, Pakistan and Seychelles, which sit under
        // AsiaCont or AfricaCont.
        if(res.getString(R.string.SriLankaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.SriLankaCountry),res.getString(R.string.SriLankaCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.SriLankaIsoCode),res.getString(R.string.SriLankaCurrency)
                    ,R.drawable.sri_lanka_flag,"Rs",null));
        }
        // Liberia uses the "$" literal under AfricaCont.
        if(res.getString(R.string.LiberiaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.LiberiaCountry),res.getString(R.string.LiberiaCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.LiberiaIsoCode),res.getString(R.string.LiberiaCurrency)
                    ,R.drawable.liberia_flag,"$",null));
        }
        // Lesotho repeats "L" under AfricaCont.
        if(res.getString(R.string.LesothoCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.LesothoCountry),res.getString(R.string.LesothoCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.LesothoIsoCode),res.getString(R.string.LesothoCurrency)
                    ,R.drawable.lesotho_flag,"L",null));
        }
        // Lithuania's symbol is "Lt", filed under EuropeContinent.
        if(res.getString(R.string.LithuaniaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.LithuaniaCountry),res.getString(R.string.LithuaniaCapital),
                    res.getString(R.string.EuropeContinent),res.getString(R.string.LithuaniaIsoCode),res.getString(R.string.LithuaniaCurrency)
                    ,R.drawable.lithuania_flag,"Lt",null));
        }
        // Latvia's symbol is "Ls".
        if(res.getString(R.string.LatviaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.LatviaCountry),res.getString(R.string.LatviaCapital),
                    res.getString(R.string.EuropeContinent),res.getString(R.string.LatviaIsoCode),res.getString(R.string.LatviaCurrency)
                    ,R.drawable.latvia_flag,"Ls",null));
        }
        // Libya's symbol is "LD".
        if(res.getString(R.string.LibyaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.LibyaCountry),res.getString(R.string.LibyaCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.LibyaIsoCode),res.getString(R.string.LibyaCurrency)
                    ,R.drawable.libya_flag,"LD",null));
        }
        // Morocco's symbol "MAD" is three capital letters.
        if(res.getString(R.string.MoroccoCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.MoroccoCountry),res.getString(R.string.MoroccoCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.MoroccoIsoCode),res.getString(R.string.MoroccoCurrency)
                    ,R.drawable.morocco_flag,"MAD",null));
        }
        // Moldova repeats "L" under EuropeContinent.
        if(res.getString(R.string.MoldovaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.MoldovaCountry),res.getString(R.string.MoldovaCapital),
                    res.getString(R.string.EuropeContinent),res.getString(R.string.MoldovaIsoCode),res.getString(R.string.MoldovaCurrency)
                    ,R.drawable.moldova_flag,"L",null));
        }
        // Madagascar's symbol is "Ar".
        if(res.getString(R.string.MadagascarCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.MadagascarCountry),res.getString(R.string.MadagascarCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.MadagascarIsoCode),res.getString(R.string.MadagascarCurrency)
                    ,R.drawable.madagascar_flag,"Ar",null));
        }
        // Macedonia's symbol "DEN" is three capital letters.
        if(res.getString(R.string.MacedoniaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.MacedoniaCountry),res.getString(R.string.MacedoniaCapital),
                    res.getString(R.string.EuropeContinent),res.getString(R.string.MacedoniaIsoCode),res.getString(R.string.MacedoniaCurrency)
                    ,R.drawable.macedonia_flag,"DEN",null));
        }
        // The resource keys for this entry are named Burma while its flag drawable is
        // myanmar_flag, so searches by either name find only part of this block.
        if(res.getString(R.string.BurmaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.BurmaCountry),res.getString(R.string.BurmaCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.BurmaIsoCode),res.getString(R.string.BurmaCurrency)
                    ,R.drawable.myanmar_flag,"Ks",null));
        }
        // Mongolia passes "-14".
        if(res.getString(R.string.MongoliaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.MongoliaCountry),res.getString(R.string.MongoliaCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.MongoliaIsoCode),res.getString(R.string.MongoliaCurrency)
                    ,R.drawable.mongolia_flag,"-14",null));
        }
        // Macau passes "P", the same text as Zimbabwe's block.
        if(res.getString(R.string.MacauCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.MacauCountry),res.getString(R.string.MacauCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.MacauIsoCode),res.getString(R.string.MacauCurrency)
                    ,R.drawable.macau_flag,"P",null));
        }
        // Mauritania's symbol is "UM".
        if(res.getString(R.string.MauritaniaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.MauritaniaCountry),res.getString(R.string.MauritaniaCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.MauritaniaIsoCode),res.getString(R.string.MauritaniaCurrency)
                    ,R.drawable.mauritania_flag,"UM",null));
        }
        // Mauritius is one of the "Rs" entries, under AfricaCont.
        if(res.getString(R.string.MauritiusCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.MauritiusCountry),res.getString(R.string.MauritiusCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.MauritiusIsoCode),res.getString(R.string.MauritiusCurrency)
                    ,R.drawable.mauritius_flag,"Rs",null));
        }
        // Maldives uses the mixed-case symbol "MRf".
        if(res.getString(R.string.MaldivesCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.MaldivesCountry),res.getString(R.string.MaldivesCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.MaldivesIsoCode),res.getString(R.string.MaldivesCurrency)
                    ,R.drawable.maldives_flag,"MRf",null));
        }
        // Malawi's symbol is "MK".
        if(res.getString(R.string.MalawiCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.MalawiCountry),res.getString(R.string.MalawiCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.MalawiIsoCode),res.getString(R.string.MalawiCurrency)
                    ,R.drawable.malawi_flag,"MK",null));
        }
        // Mexico uses the "$" literal under NorthAmericaCont.
        if(res.getString(R.string.MexicoCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.MexicoCountry),res.getString(R.string.MexicoCapital),
                    res.getString(R.string.NorthAmericaCont),res.getString(R.string.MexicoIsoCode),res.getString(R.string.MexicoCurrency)
                    ,R.drawable.mexico_flag,"$",null));
        }
        // Malaysia's symbol is "RM".
        if(res.getString(R.string.MalaysiaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.MalaysiaCountry),res.getString(R.string.MalaysiaCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.MalaysiaIsoCode),res.getString(R.string.MalaysiaCurrency)
                    ,R.drawable.malaysia_flag,"RM",null));
        }
        // Mozambique's symbol is "MT".
        if(res.getString(R.string.MozambiqueCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.MozambiqueCountry),res.getString(R.string.MozambiqueCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.MozambiqueIsoCode),res.getString(R.string.MozambiqueCurrency)
                    ,R.drawable.mozambique_flag,"MT",null));
        }
        // Namibia uses the "$" literal under AfricaCont.
        if(res.getString(R.string.NamibiaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.NamibiaCountry),res.getString(R.string.NamibiaCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.NamibiaIsoCode),res.getString(R.string.NamibiaCurrency)
                    ,R.drawable.namibia_flag,"$",null));
        }
        // Nigeria passes "-15".
        if(res.getString(R.string.NigeriaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.NigeriaCountry),res.getString(R.string.NigeriaCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.NigeriaIsoCode),res.getString(R.string.NigeriaCurrency)
                    ,R.drawable.nigeria_flag,"-15",null));
        }
        // "C$" contains "$" but is a different string from the plain dollar literal.
        if(res.getString(R.string.NicaraguaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.NicaraguaCountry),res.getString(R.string.NicaraguaCapital),
                    res.getString(R.string.NorthAmericaCont),res.getString(R.string.NicaraguaIsoCode),res.getString(R.string.NicaraguaCurrency)
                    ,R.drawable.nicaragua_flag,"C$",null));
        }
        // Norway is one of the "kr" entries.
        if(res.getString(R.string.NorwayCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.NorwayCountry),res.getString(R.string.NorwayCapital),
                    res.getString(R.string.EuropeContinent),res.getString(R.string.NorwayIsoCode),res.getString(R.string.NorwayCurrency)
                    ,R.drawable.norway_flag,"kr",null));
        }
        // Nepal is one of the "Rs" entries under AsiaCont.
        if(res.getString(R.string.NepalCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.NepalCountry),res.getString(R.string.NepalCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.NepalIsoCode),res.getString(R.string.NepalCurrency)
                    ,R.drawable.nepal_flag,"Rs",null));
        }
        // New Zealand uses the "$" literal under OceaniaCont.
        if(res.getString(R.string.NewZealandCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.NewZealandCountry),res.getString(R.string.NewZealandCapital),
                    res.getString(R.string.OceaniaCont),res.getString(R.string.NewZealandIsoCode),res.getString(R.string.NewZealandCurrency)
                    ,R.drawable.new_zealand_flag,"$",null));
        }
        // Oman's symbol "OMR" is three capital letters.
        if(res.getString(R.string.OmanCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.OmanCountry),res.getString(R.string.OmanCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.OmanIsoCode),res.getString(R.string.OmanCurrency)
                    ,R.drawable.oman_flag,"OMR",null));
        }
        // The symbol "B/." holds a slash and a full stop; it is stored as written and never
        // parsed.
        if(res.getString(R.string.PanamaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.PanamaCountry),res.getString(R.string.PanamaCapital),
                    res.getString(R.string.NorthAmericaCont),res.getString(R.string.PanamaIsoCode),res.getString(R.string.PanamaCurrency)
                    ,R.drawable.panama_flag,"B/.",null));
        }
        // Peru's "S/." has the same slash-and-stop shape as Panama's symbol.
        if(res.getString(R.string.PeruCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.PeruCountry),res.getString(R.string.PeruCapital),
                    res.getString(R.string.SouthAmericaCont),res.getString(R.string.PeruIsoCode),res.getString(R.string.PeruCurrency)
                    ,R.drawable.peru_flag,"S/.",null));
        }
        // Papua New Guinea's symbol is the single letter "K".
        if(res.getString(R.string.PapuaNewGuineaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.PapuaNewGuineaCountry),res.getString(R.string.PapuaNewGuineaCapital),
                    res.getString(R.string.OceaniaCont),res.getString(R.string.PapuaNewGuineaIsoCode),res.getString(R.string.PapuaNewGuineaCurrency)
                    ,R.drawable.papua_new_guinea_flag,"K",null));
        }
        // The Philippines pass "-16", the same text as Cuba's block.
        if(res.getString(R.string.PhilippinesCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.PhilippinesCountry),res.getString(R.string.PhilippinesCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.PhilippinesIsoCode),res.getString(R.string.PhilippinesCurrency)
                    ,R.drawable.philippines_flag,"-16",null));
        }
        // Pakistan is one of the "Rs" entries.
        if(res.getString(R.string.PakistanCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.PakistanCountry),res.getString(R.string.PakistanCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.PakistanIsoCode),res.getString(R.string.PakistanCurrency)
                    ,R.drawable.pakistan_flag,"Rs",null));
        }
        // Poland's symbol "zl" is lowercase ASCII.
        if(res.getString(R.string.PolandCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.PolandCountry),res.getString(R.string.PolandCapital),
                    res.getString(R.string.EuropeContinent),res.getString(R.string.PolandIsoCode),res.getString(R.string.PolandCurrency)
                    ,R.drawable.poland_flag,"zl",null));
        }
        // Transnistria's symbol is "p." with a full stop, filed under EuropeContinent.
        if(res.getString(R.string.TransnistriaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.TransnistriaCountry),res.getString(R.string.TransnistriaCapital),
                    res.getString(R.string.EuropeContinent),res.getString(R.string.TransnistriaIsoCode),res.getString(R.string.TransnistriaCurrency)
                    ,R.drawable.transnistria_flag,"p.",null));
        }
        // Paraguay passes "-17" under SouthAmericaCont.
        if(res.getString(R.string.ParaguayCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.ParaguayCountry),res.getString(R.string.ParaguayCapital),
                    res.getString(R.string.SouthAmericaCont),res.getString(R.string.ParaguayIsoCode),res.getString(R.string.ParaguayCurrency)
                    ,R.drawable.paraguay_flag,"-17",null));
        }
        // Qatar's symbol is "QR".
        if(res.getString(R.string.QatarCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.QatarCountry),res.getString(R.string.QatarCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.QatarIsoCode),res.getString(R.string.QatarCurrency)
                    ,R.drawable.qatar_flag,"QR",null));
        }
        // Romania repeats "L".
        if(res.getString(R.string.RomaniaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.RomaniaCountry),res.getString(R.string.RomaniaCapital),
                    res.getString(R.string.EuropeContinent),res.getString(R.string.RomaniaIsoCode),res.getString(R.string.RomaniaCurrency)
                    ,R.drawable.romania_flag,"L",null));
        }
        // The symbol "ANH / din." is the longest literal here and contains spaces and a slash, so
        // it holds more than one word.
        if(res.getString(R.string.SerbiaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.SerbiaCountry),res.getString(R.string.SerbiaCapital),
                    res.getString(R.string.EuropeContinent),res.getString(R.string.SerbiaIsoCode),res.getString(R.string.SerbiaCurrency)
                    ,R.drawable.serbia_flag,"ANH / din.",null));
        }
        // Russia passes "-18".
        if(res.getString(R.string.RussiaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.RussiaCountry),res.getString(R.string.RussiaCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.RussiaIsoCode),res.getString(R.string.RussiaCurrency)
                    ,R.drawable.russia_flag,"-18",null));
        }
        // Rwanda is one of the "Fr" entries.
        if(res.getString(R.string.RwandaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.RwandaCountry),res.getString(R.string.RwandaCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.RwandaIsoCode),res.getString(R.string.RwandaCurrency)
                    ,R.drawable.rwanda_flag,"Fr",null));
        }
        // Saudi Arabia's symbol is "SR".
        if(res.getString(R.string.SaudiArabiaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.SaudiArabiaCountry),res.getString(R.string.SaudiArabiaCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.SaudiArabiaIsoCode),res.getString(R.string.SaudiArabiaCurrency)
                    ,R.drawable.saudi_arabia_flag,"SR",null));
        }
        // The Solomon Islands use the "$" literal under OceaniaCont.
        if(res.getString(R.string.SolomonIslandsCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.SolomonIslandsCountry),res.getString(R.string.SolomonIslandsCapital),
                    res.getString(R.string.OceaniaCont),res.getString(R.string.SolomonIslandsIsoCode),res.getString(R.string.SolomonIslandsCurrency)
                    ,R.drawable.solomon_islands_flag,"$",null));
        }
        // Seychelles is one of the "Rs" entries, under AfricaCont.
        if(res.getString(R.string.SeychellesCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.SeychellesCountry),res.getString(R.string.SeychellesCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.SeychellesIsoCode),res.getString(R.string.SeychellesCurrency)
                    ,R.drawable.seychelles_flag,"Rs",null));
        }
        // Sudan passes "£" under AfricaCont.
        if(res.getString(R.string.SudanCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.SudanCountry),res.getString(R.string.SudanCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.SudanIsoCode),res.getString(R.string.SudanCurrency)
                    ,R.drawable.sudan_flag,"£",null));
        }
        // Sweden is one of the "kr" entries.
        if(res.getString(R.string.SwedenCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.SwedenCountry),res.getString(R.string.SwedenCapital),
                    res.getString(R.string.EuropeContinent),res.getString(R.string.SwedenIsoCode),res.getString(R.string.SwedenCurrency)
                    ,R.drawable.sweden_flag,"kr",null));
        }
        // Singapore's own entry; its name, capital and flag also appear in Brunei's list, so the
        // same country can show up twice in one result.
        if(res.getString(R.string.SingaporeCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.SingaporeCountry),res.getString(R.string.SingaporeCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.SingaporeIsoCode),res.getString(R.string.SingaporeCurrency)
                    ,R.drawable.singapore_flag,"$",null));
        }
        // Saint Helena passes "£" under AfricaCont.
        if(res.getString(R.string.SaintHelenaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.SaintHelenaCountry),res.getString(R.string.SaintHelenaCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.SaintHelenaIsoCode),res.getString(R.string.SaintHelenaCurrency)
                    ,R.drawable.saint_helena_flag,"£",null));
        }
        // Sierra Leone's symbol is "Le".
        if(res.getString(R.string.SierraLeoneCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.SierraLeoneCountry),res.getString(R.string.SierraLeoneCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.SierraLeoneIsoCode),res.getString(R.string.SierraLeoneCurrency)
                    ,R.drawable.sierra_leone_flag,"Le",null));
        }
        // Somalia is one of the "Sh" entries.
        if(res.getString(R.string.SomaliaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.SomaliaCountry),res.getString(R.string.SomaliaCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.SomaliaIsoCode),res.getString(R.string.SomaliaCurrency)
                    ,R.drawable.somalia_flag,"Sh",null));
        }
        // Suriname uses the "$" literal under SouthAmericaCont.
        if(res.getString(R.string.SurinameCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.SurinameCountry),res.getString(R.string.SurinameCapital),
                    res.getString(R.string.SouthAmericaCont),res.getString(R.string.SurinameIsoCode),res.getString(R.string.SurinameCurrency)
                    ,R.drawable.suriname_flag,"$",null));
        }
        // South Sudan passes "£" under AfricaCont.
        if(res.getString(R.string.SouthSudanCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.SouthSudanCountry),res.getString(R.string.SouthSudanCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.SouthSudanIsoCode),res.getString(R.string.SouthSudanCurrency)
                    ,R.drawable.south_sudan_flag,"£",null));
        }
        // The resource keys here are spelled SaoTomeandPrincipe, with a lowercase "and".
        if(res.getString(R.string.SaoTomeandPrincipeCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.SaoTomeandPrincipeCountry),res.getString(R.string.SaoTomeandPrincipeCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.SaoTomeandPrincipeIsoCode),res.getString(R.string.SaoTomeandPrincipeCurrency)
                    ,R.drawable.sao_tome_and_principe_flag,"Db",null));
        }
        // Syria passes "£" under AsiaCont.
        if(res.getString(R.string.SyriaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.SyriaCountry),res.getString(R.string.SyriaCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.SyriaIsoCode),res.getString(R.string.SyriaCurrency)
                    ,R.drawable.syria_flag,"£",null));
        }
        // Swaziland repeats "L" under AfricaCont.
        if(res.getString(R.string.SwazilandCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.SwazilandCountry),res.getString(R.string.SwazilandCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.SwazilandIsoCode),res.getString(R.string.SwazilandCurrency)
                    ,R.drawable.swaziland_flag,"L",null));
        }
        // Thailand passes "-19".
        if(res.getString(R.string.ThailandCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.ThailandCountry),res.getString(R.string.ThailandCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.ThailandIsoCode),res.getString(R.string.ThailandCurrency)
                    ,R.drawable.thailand_flag,"-19",null));
        }
        // Tajikistan's symbol is "SM".
        if(res.getString(R.string.TajikistanCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.TajikistanCountry),res.getString(R.string.TajikistanCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.TajikistanIsoCode),res.getString(R.string.TajikistanCurrency)
                    ,R.drawable.tajikistan_flag,"SM",null));
        }
        // Turkmenistan's symbol is the single lowercase letter "m".
        if(res.getString(R.string.TurkmenistanCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.TurkmenistanCountry),res.getString(R.string.TurkmenistanCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.TurkmenistanIsoCode),res.getString(R.string.TurkmenistanCurrency)
                    ,R.drawable.turkmenistan_flag,"m",null));
        }
        // Tunisia's symbol is "DT".
        if(res.getString(R.string.TunisiaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.TunisiaCountry),res.getString(R.string.TunisiaCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.TunisiaIsoCode),res.getString(R.string.TunisiaCurrency)
                    ,R.drawable.tunisia_flag,"DT",null));
        }
        // "T$" differs from Samoa's plain "T" further down, though both entries are under
        // OceaniaCont.
        if(res.getString(R.string.TongaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.TongaCountry),res.getString(R.string.TongaCapital),
                    res.getString(R.string.OceaniaCont),res.getString(R.string.TongaIsoCode),res.getString(R.string.TongaCurrency)
                    ,R.drawable.tonga_flag,"T$",null));
        }
        // Turkey passes "-20" under AsiaCont.
        if(res.getString(R.string.TurkeyCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.TurkeyCountry),res.getString(R.string.TurkeyCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.TurkeyIsoCode),res.getString(R.string.TurkeyCurrency)
                    ,R.drawable.turkey_flag,"-20",null));
        }
        // The resource keys here are spelled TrinidadandTobago, with a lowercase "and".
        if(res.getString(R.string.TrinidadandTobagoCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.TrinidadandTobagoCountry),res.getString(R.string.TrinidadandTobagoCapital),
                    res.getString(R.string.NorthAmericaCont),res.getString(R.string.TrinidadandTobagoIsoCode),res.getString(R.string.TrinidadandTobagoCurrency)
                    ,R.drawable.trinidad_and_tobago_flag,"$",null));
        }
        // Taiwan uses the "$" literal under AsiaCont.
        if(res.getString(R.string.TaiwanCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.TaiwanCountry),res.getString(R.string.TaiwanCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.TaiwanIsoCode),res.getString(R.string.TaiwanCurrency)
                    ,R.drawable.taiwan_flag,"$",null));
        }
        // Tanzania is one of the "Sh" entries.
        if(res.getString(R.string.TanzaniaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.TanzaniaCountry),res.getString(R.string.TanzaniaCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.TanzaniaIsoCode),res.getString(R.string.TanzaniaCurrency)
                    ,R.drawable.tanzania_flag,"Sh",null));
        }
        // Ukraine passes "-21" under EuropeContinent.
        if(res.getString(R.string.UkraineCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.UkraineCountry),res.getString(R.string.UkraineCapital),
                    res.getString(R.string.EuropeContinent),res.getString(R.string.UkraineIsoCode),res.getString(R.string.UkraineCurrency)
                    ,R.drawable.ukraine_flag,"-21",null));
        }
        // Uganda is one of the "Sh" entries.
        if(res.getString(R.string.UgandaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.UgandaCountry),res.getString(R.string.UgandaCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.UgandaIsoCode),res.getString(R.string.UgandaCurrency)
                    ,R.drawable.uganda_flag,"Sh",null));
        }
        // The United States entry uses the "$" literal under NorthAmericaCont and, like every
        // entry but Brunei, passes null for other countries.
        if(res.getString(R.string.UnitedStatesCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.UnitedStatesCountry),res.getString(R.string.UnitedStatesCapital),
                    res.getString(R.string.NorthAmericaCont),res.getString(R.string.UnitedStatesIsoCode),res.getString(R.string.UnitedStatesCurrency)
                    ,R.drawable.united_states_flag,"$",null));
        }
        // Uruguay uses the "$" literal under SouthAmericaCont.
        if(res.getString(R.string.UruguayCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.UruguayCountry),res.getString(R.string.UruguayCapital),
                    res.getString(R.string.SouthAmericaCont),res.getString(R.string.UruguayIsoCode),res.getString(R.string.UruguayCurrency)
                    ,R.drawable.uruguay_flag,"$",null));
        }
        // Uzbekistan's lowercase "som" differs from Kyrgyzstan's "COM" by case and first letter.
        if(res.getString(R.string.UzbekistanCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.UzbekistanCountry),res.getString(R.string.UzbekistanCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.UzbekistanIsoCode),res.getString(R.string.UzbekistanCurrency)
                    ,R.drawable.uzbekistan_flag,"som",null));
        }
        // "Bs.F" begins with Bolivia's "Bs.", so the two differ only by the final letter.
        if(res.getString(R.string.VenezuelaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.VenezuelaCountry),res.getString(R.string.VenezuelaCapital),
                    res.getString(R.string.SouthAmericaCont),res.getString(R.string.VenezuelaIsoCode),res.getString(R.string.VenezuelaCurrency)
                    ,R.drawable.venezuela_flag,"Bs.F",null));
        }
        // Vietnam passes "-22".
        if(res.getString(R.string.VietnamCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.VietnamCountry),res.getString(R.string.VietnamCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.VietnamIsoCode),res.getString(R.string.VietnamCurrency)
                    ,R.drawable.vietnam_flag,"-22",null));
        }
        // Vanuatu's symbol is "Vt".
        if(res.getString(R.string.VanuatuCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.VanuatuCountry),res.getString(R.string.VanuatuCapital),
                    res.getString(R.string.OceaniaCont),res.getString(R.string.VanuatuIsoCode),res.getString(R.string.VanuatuCurrency)
                    ,R.drawable.vanuatu_flag,"Vt",null));
        }
        // Samoa's symbol is the single letter "T", distinct from Tonga's "T$".
        if(res.getString(R.string.SamoaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.SamoaCountry),res.getString(R.string.SamoaCapital),
                    res.getString(R.string.OceaniaCont),res.getString(R.string.SamoaIsoCode),res.getString(R.string.SamoaCurrency)
                    ,R.drawable.samoa_flag,"T",null));
        }
        // Cameroon appears after the V entries, another place where the hand-set order departs
        // from the alphabet.
        if(res.getString(R.string.CameroonCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.CameroonCountry),res.getString(R.string.CameroonCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.CameroonIsoCode),res.getString(R.string.CameroonCurrency)
                    ,R.drawable.cameroon_flag,"Fr",null));
        }
        // Saint Lucia uses the "$" literal under NorthAmericaCont.
        if(res.getString(R.string.SaintLuciaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.SaintLuciaCountry),res.getString(R.string.SaintLuciaCapital),
                    res.getString(R.string.NorthAmericaCont),res.getString(R.string.SaintLuciaIsoCode),res.getString(R.string.SaintLuciaCurrency)
                    ,R.drawable.saint_lucia_flag,"$",null));
        }
        // Senegal is one of the "Fr" entries.
        if(res.getString(R.string.SenegalCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.SenegalCountry),res.getString(R.string.SenegalCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.SenegalIsoCode),res.getString(R.string.SenegalCurrency)
                    ,R.drawable.senegal_flag,"Fr",null));
        }
        // New Caledonia is the "Fr" entry filed under OceaniaCont.
        if(res.getString(R.string.NewCaledoniaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.NewCaledoniaCountry),res.getString(R.string.NewCaledoniaCapital),
                    res.getString(R.string.OceaniaCont),res.getString(R.string.NewCaledoniaIsoCode),res.getString(R.string.NewCaledoniaCurrency)
                    ,R.drawable.new_caledonia_flag,"Fr",null));
        }
        // Yemen passes "-23", the last digit-and-minus symbol in the method.
        if(res.getString(R.string.YemenCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.YemenCountry),res.getString(R.string.YemenCapital),
                    res.getString(R.string.AsiaCont),res.getString(R.string.YemenIsoCode),res.getString(R.string.YemenCurrency)
                    ,R.drawable.yemen_flag,"-23",null));
        }
        // South Africa's symbol "R" is one character, distinct from Brazil's "R$".
        if(res.getString(R.string.SouthAfricaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.SouthAfricaCountry),res.getString(R.string.SouthAfricaCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.SouthAfricaIsoCode),res.getString(R.string.SouthAfricaCurrency)
                    ,R.drawable.south_africa_flag,"R",null));
        }
        // Zambia's symbol is "ZK", the last country entry before the non-country items.
        if(res.getString(R.string.ZambiaCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies(res.getString(R.string.ZambiaCountry),res.getString(R.string.ZambiaCapital),
                    res.getString(R.string.AfricaCont),res.getString(R.string.ZambiaIsoCode),res.getString(R.string.ZambiaCurrency)
                    ,R.drawable.zambia_flag,"ZK",null));
        }
        // The last three blocks add items that are not tied to a country; they use the same filter
        // test, so a matching filter or getAll includes them at the end of the list.
        if(res.getString(R.string.GoldOuncesCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            // Country, capital and continent are passed as empty strings, and the fourth argument
            // comes from the GoldOunces resource instead of an IsoCode key, so this entry's code
            // field holds that string.
            curs.add(new TheCurrencies("","","",res.getString(R.string.GoldOunces),res.getString(R.string.GoldOuncesCurrency)
                    ,R.drawable.au_flag,"oz",null));
        }
        // Silver follows the same pattern as gold: empty country fields, its own code resource and
        // the "oz" symbol.
        if(res.getString(R.string.SilverOuncesCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            curs.add(new TheCurrencies("","","",res.getString(R.string.SilverOunces),res.getString(R.string.SilverOuncesCurrency)
                    ,R.drawable.ag_flag,"oz",null));
        }
        // Bitcoin is the final block, so when it matches it is always the last element of the
        // result.
        if(res.getString(R.string.BitCoinCurrency).toLowerCase().contains(sFilter.toLowerCase()) || getAll)
        {
            // The symbol is a single space character rather than an empty string, so code that
            // tests symbols for emptiness will not treat this one as empty.
            curs.add(new TheCurrencies("","","",res.getString(R.string.BitCoin),res.getString(R.string.BitCoinCurrency)
                    ,R.drawable.bitcoin_flag," ",null));
        }
        // The list holds every matching entry in block order, and Brunei's entry is the only one
        // carrying a non-null list of other countries.
        return curs;
    }

    //Returns true when more than iTIME_LIMIT_FOR_RATES_UPDATE seconds have passed
    //since the request time stored in the cursor's current row
    static public boolean timeLimitForRatesUpdateReached(Cursor c)
    {
        // Defaults to false, so the result is true only when the comparison below finds the window
        // exceeded.
        boolean res = false;

        // The Cursor must already be positioned on a row with a column named
        // ratesTimeOfMyRequestUTC; the value is read as int seconds since the epoch.
        int iTimeOfMyRequest =
                c.getInt(c.getColumnIndex("ratesTimeOfMyRequestUTC"));
        // Converts the clock from milliseconds to whole seconds so both sides of the comparison
        // use the same unit.
        int iCurrentUtcTime = (int) (System.currentTimeMillis()/1000);

        // Strict comparison with the 7200-second window: a request stored at 1,000,000 gives a
        // limit of 1,007,200, so a current time of 1,007,200 returns false and 1,007,201 returns
        // true.
        if(iTimeOfMyRequest + iTIME_LIMIT_FOR_RATES_UPDATE < iCurrentUtcTime)
        {
            // Only reached when more than two hours separate the stored request time from now.
            res = true;
        }
        // A stored time later than the current time also leaves the result false, since the sum
        // then exceeds the current time.
        return res;
    }

    /**
     * Builds the rates URL for the given currency codes, joined by commas after a fixed EUR base;
     * for example, ["USD","GBP"] ends the URL with &base=EUR&symbols=USD,GBP.
     */
    public static String getCurrencyRateRequest(ArrayList<String> selectedCoins)
    {
        // The starting string already carries a query with the access_key parameter, so every
        // later part is appended with an ampersand rather than a question mark.
        String request = "http://data.fixer.io/api/latest?access_key=YOUR_FIXER_ACCESS_KEY";
        // Fixes the base currency at EUR for every request, so any rate returned for these symbols
        // is stated against the euro.
        request += "&base=EUR";
        // The symbols parameter is always added; with an empty list the loop does not run and the
        // URL ends with symbols= and no value.
        request += "&symbols=";
        // Walks the list in order, so the codes appear in the URL in the same order the caller
        // supplied them.
        for(int i = 0;i<selectedCoins.size();i++)
        {
            // Each code is appended as is, with no trimming or URL encoding, and a null element
            // becomes the text "null" through string concatenation.
            request += selectedCoins.get(i);
            // Adds a comma after every element except the last; with three codes, commas follow
            // indices 0 and 1 only, giving A,B,C with no trailing comma.
            if(i<selectedCoins.size()-1)
            {
                request += ",";
            }
        }
        // Returns the finished URL string; no network request is made here.
        return request;
    }
}
