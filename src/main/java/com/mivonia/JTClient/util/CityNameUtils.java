/*
 * Helpers for city names: an index letter for a sort key, a search of a city list by mapping name,
 * and reshaping region paths whose parts are split by "/" (or by "," in getSelectedCity).
 * counterType 1, 2 or 3 decides which parts are used. The path helpers read parts by position, and
 * three of them catch exceptions and return an empty string.
 */
package com.mivonia.JTClient.util;

import android.text.TextUtils;

import com.mivonia.JTClient.model.Response.RspProCityAreas;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CityNameUtils {
    /**
     * The index letter is the first non-blank character in upper case: " beijing" gives "B".
     * Anything outside A-Z, such as a digit, gives "#", and a null or blank key returns null.
     */
    public static String getSortLetterBySortKey(String sortKey) {
        if (sortKey == null || "".equals(sortKey.trim())) {
            return null;
        }

        String firstLetter = sortKey.trim().substring(0, 1).toUpperCase(Locale.ENGLISH);
        if (firstLetter.matches("[A-Z]")) {
            return firstLetter.toUpperCase(Locale.ENGLISH);
        } else {
            return "#";
        }
    }

    /**
     * Returns matches in list order without repeats by equals; a null or empty query, or a null
     * list, gives an empty list.
     */
    public static List<RspProCityAreas.RspProCityArea> search(String query, List<RspProCityAreas.RspProCityArea> allData) {
        List<RspProCityAreas.RspProCityArea> result = new ArrayList<>();
        if (TextUtils.isEmpty(query)) {
            return result;
        }

        // A query starting with a digit, "/" or "+" is matched case-sensitively; any other query
        // is compared in lower case under English rules.
        boolean tel = query.matches("^([0-9]|[/+]).*");
        if (tel) {
            if (allData != null && allData.size() > 0) {
                for (RspProCityAreas.RspProCityArea cityDto : allData) {
                    if (!TextUtils.isEmpty(cityDto.getMappingName()) && cityDto.getMappingName().contains(query)) {
                        if (!result.contains(cityDto)) {
                            result.add(cityDto);
                        }
                    }
                }
            }
            return result;
        }

        if (allData != null && allData.size() > 0) {
            for (RspProCityAreas.RspProCityArea cityDto : allData) {
                if (!TextUtils.isEmpty(cityDto.getMappingName()) && cityDto.getMappingName().toLowerCase(Locale.ENGLISH).contains(query.toLowerCase(Locale.ENGLISH))) {
                    if (!result.contains(cityDto)) {
                        result.add(cityDto);
                    }
                }
            }
        }
        return result;
    }

    /**
     * For "A/B/C", type 1 gives "B, A", type 2 gives "C, B" and type 3 gives "C, B, A". For "A/B"
     * the types give "B, A", "B" and "B, A". Any other type or part count gives "", and a null or
     * empty input is returned unchanged.
     */
    public static String getSelectedCity(int counterType, String cityNameSimply) {
        if (TextUtils.isEmpty(cityNameSimply)) {
            return cityNameSimply;
        }
        String selectedCity = "";
        if (cityNameSimply.contains("/")) {
            String[] split = cityNameSimply.split("/");
            int length = split.length;
            try {
                if (counterType == 1) {
                    if (length > 1) {
                        selectedCity = split[1] + ", " + split[0];
                    }
                } else if (counterType == 2) {
                    if (length == 3) {
                        selectedCity = split[2] + ", " + split[1];
                    } else if (length == 2) {
                        selectedCity = split[1];
                    }
                } else if (counterType == 3) {
                    if (length == 3) {
                        selectedCity = split[2] + ", " + split[1] + ", " + split[0];
                    } else if (length == 2) {
                        selectedCity = split[1] + ", " + split[0];
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                selectedCity = "";
            }
            return selectedCity;
        } else {
            // Without "/", the same rules apply to the comma-separated parts. Parts keep their
            // spaces, so "A, B" with type 2 gives " B".
            String[] split = cityNameSimply.split(",");
            int length = split.length;
            try {
                if (counterType == 1) {
                    if (length > 1) {
                        selectedCity = split[1] + ", " + split[0];
                    }
                } else if (counterType == 2) {
                    if (length == 3) {
                        selectedCity = split[2] + ", " + split[1];
                    } else if (length == 2) {
                        selectedCity = split[1];
                    }
                } else if (counterType == 3) {
                    if (length == 3) {
                        selectedCity = split[2] + ", " + split[1] + ", " + split[0];
                    } else if (length == 2) {
                        selectedCity = split[1] + ", " + split[0];
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                selectedCity = "";
            }
            return selectedCity;
        }

    }

    /**
     * Type 1 gives the second part of a two- or three-part path; type 2 gives the third part of a
     * three-part path and "" otherwise. For example, "A/B/C" gives "B" for type 1 and "C" for type
     * 2.
     */
    public static String getSimplyCity(int counterType, String cityNameSimply) {
        if (TextUtils.isEmpty(cityNameSimply)) {
            return cityNameSimply;
        }
        String selectedCity = "";
        String[] split = cityNameSimply.split("/");
        try {
            if (counterType == 1) {
                if (split.length == 2) {
                    selectedCity = split[1];
                } else if (split.length == 3) {
                    selectedCity = split[1];
                }
            } else if (counterType == 2) {
                if (split.length == 3) {
                    selectedCity = split[2];
                } else if (split.length == 2) {
                    return "";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            selectedCity = "";
        }
        return selectedCity;
    }

    /**
     * The city is the first of two parts or the middle of three: "A/B" gives "A" and "A/B/C" gives
     * "B". Other part counts, null and empty input all give "".
     */
    public static String getCityOnly(String cityNameSimply) {
        if (TextUtils.isEmpty(cityNameSimply)) {
            return "";
        }
        String selectedCity = "";
        String[] split = cityNameSimply.split("/");
        try {
            if (split.length == 2) {
                selectedCity = split[0];
            } else if (split.length == 3) {
                selectedCity = split[1];
            }
        } catch (Exception e) {
            e.printStackTrace();
            selectedCity = "";
        }
        return selectedCity;
    }

    /**
     * Keeps the first two parts, so "A/B/C" becomes "A/B"; with fewer than two parts, or a null or
     * empty input, the input is returned unchanged.
     */
    public static String getStdSendCity(String cityNameSimply) {
        String selectedCity = cityNameSimply;
        try {
            if (!TextUtils.isEmpty(cityNameSimply)) {
                String[] parts = cityNameSimply.split("/");
                if (parts.length >= 2) {
                    selectedCity = parts[0] + "/" + parts[1];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            selectedCity = cityNameSimply;
        }
        return selectedCity;
    }

    public static boolean validCityInput(int counterType, String cityNameSimply) {
        if (TextUtils.isEmpty(cityNameSimply)) {
            return false;
        }
        boolean isValidCity = false;
        // String.split drops trailing empty strings, so "A/B/" counts as two parts; type 1 needs
        // exactly two parts, type 2 exactly three, and any other type is never valid.
        String[] split = cityNameSimply.split("/");
        if (counterType == 1) {
            if (split.length == 2) {
                isValidCity = true;
            }
        } else if (counterType == 2) {
            if (split.length == 3) {
                isValidCity = true;
            }
        }
        return isValidCity;
    }
}
