package almeren;

import javax.security.auth.x500.X500Principal;

public final class AlmeRen {

    /** The original DN string */
    public final String dn;

    /** The current position of the parser */
    public int pos;

    /** The beginning of the current token being parsed */
    public int beg;

    /** The end of the current token being parsed */
    public int end;

    public int cur;

    /** The char array of the input DN */
    public char[] chars;

    /** The length of the DN string */
    public final int length;

    /* constructs a new instance of AlmeRen for the given X.500 name */
    public AlmeRen(X500Principal principal) {
        dn = principal.getName(X500Principal.RFC2253);
        length = dn.length();
        chars = dn.toCharArray();
    }

    /**
     * Parse the Keyword
     */
    public final String readKeyword() {
        for (; (pos < length) && (chars[pos] == ' '); pos++) {
        }
        if (pos == length) {
            return null; // reached the end of DN
        }
        beg = pos;
        /*
         * get attribute type, space or '=' is ending char
         */
        do {
            pos++;
        } while ((pos < length) && (chars[pos] != '=') && (chars[pos] != ' '));

        if (pos >= length) {
            // unexpected end of DN
            throw new IllegalStateException("Unexpected end of DN: " + dn);
        }

        end = pos;
        if (chars[pos] == ' ') {
            while ((pos < length) && (chars[pos] != '=') && (chars[pos] == ' ')) {
                pos++;
            }
            if ((pos == length) || (chars[pos] != '=')) {
                // there is no '=' - unexpected end of DN
                throw new IllegalStateException(
                        "Unexpected end of DN: " + dn);
            }
        }

        pos++; // skip '='
        while ((pos < length) && (chars[pos] == ' ')) {
            pos++;
        } // skip following spaces

        // check for dotted decimal notation
        if ((end - beg > 4) && (chars[beg + 3] == '.')
                && ((chars[beg] == 'O') || (chars[beg] == 'o'))
                && ((chars[beg + 1] == 'I') || (chars[beg + 1] == 'i'))
                && ((chars[beg + 2] == 'D') || (chars[beg + 2] == 'd'))) {
            beg += 4;
        }

        return new String(chars, beg, end - beg);
    }

    /*
     * read the next character; special characters are returned as they are,
     * anything else is decoded from hex-escaped UTF-8 bytes ('?' if malformed)
     */
    public final char nextChar() {
        pos++;
        if ((pos == length)) {
            throw new IllegalStateException("Unexpected end of DN: " + dn);
        }
        char c;
        switch (c = chars[pos]) {
            case ' ':
            case '"':
            case '%':
            case '*':
            case '+':
            case ',':
            case ';':
            case '<':
            case '=':
            case '>':
            case '\\':
            case '_':
            case '#':
                return c;
            default:
        }

        int code = readHexByte(pos);
        pos++;
        if (code < 128) {
            return (char) code;
        } else if ((code >= 192) && (code <= 247)) {
            int count;
            if (code <= 223) {
                count = 1;
                code = code & 0x1F;
            } else if (code <= 239) {
                count = 2;
                code = code & 0x0F;
            } else {
                count = 3;
                code = code & 0x07;
            }

            for (int i = 0; i < count; i++) {
                pos++;
                if ((pos == length) || (chars[pos] != '\\')) {
                    return '?';
                }
                pos++;
                int b = readHexByte(pos);
                pos++;
                if ((b & 0xC0) != 0x80) {
                    return '?';
                }
                code = (code << 6) + (b & 0x3F);
            }
        } else {
            return '?';
        }
        return (char) code;
    }

    /*
     * read 2 characters of the input, which are hex, and encode them as a byte
     * value
     */
    public final int readHexByte(int p) {
        if (p + 1 >= length) {
            throw new IllegalStateException("Malformed DN: " + dn);
        }
        int b1;
        switch (chars[p]) {
            case '0':
            case '1':
            case '2':
            case '3':
            case '4':
            case '5':
            case '6':
            case '7':
            case '8':
            case '9':
                b1 = chars[p] - '0';
                break;
            case 'a':
            case 'b':
            case 'c':
            case 'd':
            case 'e':
            case 'f':
                b1 = chars[p] - 'a' + 10;
                break;
            case 'A':
            case 'B':
            case 'C':
            case 'D':
            case 'E':
            case 'F':
                b1 = chars[p] - 'A' + 10;
                break;
            default:
                throw new IllegalStateException("Malformed DN: " + dn);
        }
        int b2;
        switch (chars[p + 1]) {
            case '0':
            case '1':
            case '2':
            case '3':
            case '4':
            case '5':
            case '6':
            case '7':
            case '8':
            case '9':
                b2 = chars[p + 1] - '0';
                break;
            case 'a':
            case 'b':
            case 'c':
            case 'd':
            case 'e':
            case 'f':
                b2 = chars[p + 1] - 'a' + 10;
                break;
            case 'A':
            case 'B':
            case 'C':
            case 'D':
            case 'E':
            case 'F':
                b2 = chars[p + 1] - 'A' + 10;
                break;
            default:
                throw new IllegalStateException("Malformed DN: " + dn);
        }
        return (b1 << 4) + b2;
    }
}
