package velbetor.uyloo.com.velbetor.helpers;

import java.util.Arrays;
import java.util.List;

/**
 * Words a user name may not contain. Entries are lower case; callers lower-case each word of the
 * name before looking it up.
 */
public class CussWordsConstant {

    public static final List<String> wordList = Arrays.asList(
            "fuck", "fucker", "fucking", "motherfucker", "shit", "bullshit", "bitch", "bastard",
            "asshole", "ass", "dick", "cock", "pussy", "cunt", "whore", "slut", "prick", "wanker",
            "twat", "damn", "crap", "piss", "bollocks");
}
