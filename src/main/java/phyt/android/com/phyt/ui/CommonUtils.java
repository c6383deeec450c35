/*
 * String helpers for dates, decimals, blank text, mobile numbers and loan titles. The date helpers
 * parse with Locale.CHINA and a new SimpleDateFormat on each call. Unparseable input yields a
 * neutral result, 0 or the input itself, instead of an exception.
 */
package phyt.android.com.phyt.ui;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommonUtils {
  private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
  // Loan kinds in the order of the investment tabs (贷 / 抵 / 企).
  private static final String[] LOAN_KINDS = {"贷", "抵", "企"};

  public static String currentDateTime() {
    // A new formatter on each call, since SimpleDateFormat is not thread-safe.
    return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(new Date());
  }

  /**
   * Compares two times to the minute ("yyyy-MM-dd HH:mm", seconds are ignored): -1 when first is
   * earlier, 1 when later, 0 when equal or unreadable.
   */
  public static int compareDateTime(String first, String second) {
    try {
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
      // Parsing stops after the minutes, so "2016-09-15 10:00:59" and "2016-09-15 10:00:00"
      // compare as equal. A null argument throws rather than returning 0.
      return Integer.signum(format.parse(first).compareTo(format.parse(second)));
    } catch (ParseException e) {
      return 0;
    }
  }

  /**
   * Seconds from start to end, both in the currentDateTime format; 0 when either is unreadable.
   */
  public static long secondsBetween(String start, String end) {
    try {
      SimpleDateFormat format = new SimpleDateFormat(DATE_TIME, Locale.CHINA);
      // Negative when end is before start. "2016-09-15 10:00:00" to "2016-09-15 10:01:30" gives
      // 90.
      return (format.parse(end).getTime() - format.parse(start).getTime()) / 1000;
    } catch (ParseException e) {
      return 0;
    }
  }

  public static boolean isBlank(String text) {
    return text == null || text.trim().length() == 0;
  }

  public static String emptyToDefault(String text) {
    // Null and whitespace-only text become the empty string. Other text is kept with its
    // surrounding spaces.
    return isBlank(text) ? "" : text;
  }

  public static boolean isMobileNumber(String text) {
    // Eleven digits: 1, then 3 to 9, then nine more. matches needs the whole string, so spaces or
    // a country prefix fail.
    return text != null && text.matches("1[3-9]\\d{9}");
  }

  public static String formatDecimal(double value) {
    // Always two decimals, so 3 gives "3.00". Rounding is DecimalFormat's default, HALF_EVEN.
    return new DecimalFormat("0.00").format(value);
  }

  /**
   * "2016-09-15 10:00:00" gives "2016年09月15日"; text that does not start with a date is returned
   * as it is.
   */
  public static String formatChineseDate(String dateTime) {
    try {
      // Parses only the leading date and ignores the rest of the text.
      Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(emptyToDefault(dateTime));
      return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(date);
    } catch (ParseException e) {
      return emptyToDefault(dateTime);
    }
  }

  /**
   * Splits a period such as "3个月" or "30天" into {"3", "个月"}.
   */
  public static String[] splitPeriodUnit(String period) {
    String text = emptyToDefault(period).trim();
    int i = 0;
    // Digits and dots form the number, so "1.5年" gives {"1.5", "年"}. Text that starts with the
    // unit gives an empty number.
    while (i < text.length() && (Character.isDigit(text.charAt(i)) || text.charAt(i) == '.')) {
      i++;
    }
    return new String[]{text.substring(0, i), text.substring(i)};
  }

  /**
   * The loan kind, the contract number and the part number, e.g. "贷ABC123-2".
   */
  public static String formatLoanTitle(String conSn, int sort, int type) {
    // type must be 0, 1 or 2, or the array index throws.
    return LOAN_KINDS[type] + emptyToDefault(conSn) + "-" + sort;
  }
}
