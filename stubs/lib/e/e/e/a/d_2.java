// Adapter for com.google.i18n.phonenumbers.PhoneNumberUtil under its R8-shortened name e.e.e.a.d_2. The callers
// read members that the library keeps private (R8 had inlined them), so these are reached by reflection on the
// real instance.
package e.e.e.a;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonemetadata;
import com.google.i18n.phonenumbers.internal.RegexCache;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class d_2 {
    public static final Pattern w = (Pattern) read(null, "FIRST_GROUP_PATTERN");
    private static d_2 instance;

    public final PhoneNumberUtil util;
    public final Map<Integer, List<String>> b;
    public final e.e.e.a.j.b_2 e_3;

    private d_2(PhoneNumberUtil util) {
        this.util = util;
        this.b = (Map<Integer, List<String>>) read(util, "countryCallingCodeToRegionCodeMap");
        this.e_3 = new e.e.e.a.j.b_2((RegexCache) read(util, "regexCache"));
    }

    public static synchronized d_2 c() {
        if (instance == null) instance = new d_2(PhoneNumberUtil.getInstance());
        return instance;
    }

    public i_2 m(String numberToParse, String defaultRegion) throws NumberParseException {
        return new i_2(util.parse(numberToParse, defaultRegion));
    }

    public String g(int countryCallingCode) { return util.getRegionCodeForCountryCode(countryCallingCode); }

    public f_2 e(int countryCallingCode, String regionCode) {
        Phonemetadata.PhoneMetadata metadata = (Phonemetadata.PhoneMetadata) call("getMetadataForRegionOrCallingCode",
                new Class<?>[] {int.class, String.class}, countryCallingCode, regionCode);
        return metadata == null ? null : new f_2(metadata);
    }

    public void n(int countryCallingCode, a numberFormat, StringBuilder formattedNumber) {
        call("prefixNumberWithCountryCallingCode", new Class<?>[] {int.class, PhoneNumberUtil.PhoneNumberFormat.class, StringBuilder.class},
                countryCallingCode, numberFormat.format, formattedNumber);
    }

    private Object call(String name, Class<?>[] types, Object... args) {
        try {
            Method method = PhoneNumberUtil.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(util, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object read(Object target, String name) {
        try {
            Field field = PhoneNumberUtil.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** PhoneNumberUtil.PhoneNumberFormat under its shortened name. */
    public enum a {
        E164(PhoneNumberUtil.PhoneNumberFormat.E164),
        INTERNATIONAL(PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL),
        NATIONAL(PhoneNumberUtil.PhoneNumberFormat.NATIONAL),
        RFC3966(PhoneNumberUtil.PhoneNumberFormat.RFC3966);

        public final PhoneNumberUtil.PhoneNumberFormat format;

        a(PhoneNumberUtil.PhoneNumberFormat format) {
            this.format = format;
        }
    }
}
