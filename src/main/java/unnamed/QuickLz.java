/*
 * Compresses and decompresses byte arrays in the QuickLZ format at level 1 or 3. compress writes a
 * 9-byte header, then 32-bit control words, each flagging up to the next 31 tokens as a literal
 * byte or a back-reference; level 1 points at matches through a 4096-slot hash of three-byte
 * values, while level 3 stores explicit distances chosen among up to 16 candidates per slot.
 * decompress reads the flags byte for header size, level and raw storage, then replays the tokens.
 * At level 1 it rebuilds the hash table from its own output so its slots match the compressor's.
 */
package unnamed;

/**
 * QuickLZ compression with levels 1 and 3.
 */
public class QuickLz {
    public static final int LEVEL_ZERO = 0;
    /**
     * Used throughout as the constant 1: the level 1 selector, a single-bit shift and a one-byte
     * step.
     */
    public static final int LEVEL_ONE = 1;
    /**
     * Reads a number of bytes in little-endian order and returns them as 'long'.
     *
     * @param array  the array to read bytes from
     * @param offset the starting offset to read from
     * @param count  the number bytes in little-endian order
     * @return little-endian value as 'long'
     */
    public static long readLittleEndian(final byte[] array, final int offset,
                                        final int count) {
        // Each byte is masked to 0..255 before widening so a negative byte does not sign-extend,
        // then placed at bit 8*i; bytes 0x34, 0x12 with count 2 give 0x1234.
        long res = 0;
        for(int i=0; i< count; i++) {
            res |= (((long)array[offset + i]) & 0xFF) << (i * 8);
        }
        return res;
    }
    /**
     * Decompresses compressed bytes to byte array.
     *
     * @param compressed input compressed bytes
     * @return uncompressed bytes as byte array
     */
    public static byte[] decompress(final byte[] compressed) {
        // The original size comes from the header, read by the same short/long rule as
        // getHeaderSize, so the output buffer is sized before any token is read.
        final int decompressedSize = (int) getDecompressedSize(compressed);

        int destinationIndex = 0;
        final byte[] destination = new byte[decompressedSize];

        // Tokens begin right after the header: 3 bytes in the short form, 9 in the long form that
        // compress always writes.
        int sourceIndex = getHeaderSize(compressed);

        final int one = LEVEL_ONE;
        // three and four are the byte widths of the level 1 and level 3 token windows, and four is
        // also the control-word width; hashSizeMask is 4095 for the 4096-slot table.
        final int three = SHORT_HEADER_WORDS - LEVEL_ONE;
        final int four = SHORT_HEADER_WORDS;
        final int hashSizeMask = HASH_TABLE_SIZE - LEVEL_ONE;
        final int bitOne = BIT_ONE;

        // Same formula as compress's lastByte (length minus 11): beyond it the compressor writes
        // only literals, so the literal branch switches to a plain copy there.
        final int lastByte = destination.length - HEADER_BYTES - WORD_BYTES - BIT_ONE;

        // hashTable maps a level 1 slot to the latest output position whose three bytes hash
        // there; level 3 tokens carry distances and never read it.
        final int[] hashTable = new int[HASH_TABLE_SIZE];
        final byte[] hashCounter = new byte[HASH_TABLE_SIZE];

        // Bits 2..3 of the flags byte hold the level written by writeHeader; anything but 1 or 3
        // is rejected here, before the raw check, so raw data with another level also throws.
        final int level = (compressed[0] >>> 2) & 0x03;
        if(!(level == one || level == three)) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Bit 0 clear means compress gave up and stored the input verbatim after the header, so
        // the body is copied as is.
        if((compressed[0] & bitOne)!=bitOne) {
            final byte[] decompressed = new byte[decompressedSize];
            System.arraycopy(compressed, getHeaderSize(compressed), decompressed, 0, decompressedSize);
            return decompressed;
        }

        // control equal to 1 marks a used-up control word, so starting at 1 forces the first word
        // to load on the first pass.
        long control = bitOne;
        // cacheddestinationIndex is the last output position already entered into the level 1 hash
        // table, -1 meaning none; cachedhashbits holds the next 3 (level 1) or 4 (level 3) token
        // bytes, peeked without moving sourceIndex.
        int cacheddestinationIndex = -1;
        int cachedhashbits = 0;

        for(;;) {
            // A control word carries flags in bits 0..30 and a sentinel at bit 31; after 31 right
            // shifts control equals 1 and the next word is read. The token window is peeked again
            // because the word occupied the bytes it held.
            if (control == bitOne) {
                control = readLittleEndian(compressed, sourceIndex, four);
                sourceIndex += four;

                if(destinationIndex<=lastByte) {
                    if(level == one) {
                        cachedhashbits = (int) readLittleEndian(compressed, sourceIndex, three);
                    } else {
                        cachedhashbits = (int) readLittleEndian(compressed, sourceIndex, four);
                    }
                }
            }

            // A set low bit means a back-reference, a clear one a single literal byte.
            if ((control & bitOne) == bitOne) {
                control = control >>> one;

                int fetch;
                int matchlen;
                int matchstart;

                // Level 1 token: a low nibble n of 1..15 gives length n+2 (3..17) in 2 bytes, and
                // n of 0 puts the length in a third byte; bits 4..15 name the slot holding the
                // match start. Bytes 0x57, 0x53 read as 0x5357, so slot 0x535 and length 9.
                if(level == one) {
                    matchstart = hashTable[(cachedhashbits >>> 4) & hashSizeMask];
                    matchlen = cachedhashbits & 0x0f;
                    if (matchlen != 0) {
                        matchlen += 2;
                        sourceIndex += 2;
                    } else {
                        matchlen = compressed[sourceIndex + 2] & 0xFF;
                        sourceIndex += three;
                    }
                } else {
                    // cachedhashbits & four - 1 groups as cachedhashbits & 3, because subtraction
                    // binds tighter. The low bits pick one of five forms written by compress: 00
                    // is 1 byte (length 3, distance up to 63), 01 is 2 bytes (length 3, distance
                    // up to 16383), 10 is 2 bytes (length 3..18, distance up to 1023), and 11 is 3
                    // or 4 bytes.
                    if ((cachedhashbits & four - 1) == 0) {
                        matchlen = 3;
                        fetch = (cachedhashbits & 0xff) >>> 2;
                        sourceIndex += one;
                    } else if ((cachedhashbits & 2) != 2) {
                        matchlen = 3;
                        fetch = (cachedhashbits & 0xffff) >>> 2;
                        sourceIndex += 2;
                    } else if ((cachedhashbits & 1) == 0) {
                        // Worked case 0x7D1E (32030): the low bits are 2, the length is ((32030
                        // >>> 2) & 0xf) + 3 = 7 + 3 = 10, and the distance is 32030 >>> 6 = 500.
                        matchlen = ((cachedhashbits >>> 2) & 0xf) + three;
                        fetch = (cachedhashbits & 0xFFFF) >>> 6;
                        sourceIndex += 2;
                    } else if ((cachedhashbits & 127) != three) {
                        matchlen = ((cachedhashbits >>> 2) & 0x1f) + 2;
                        fetch = (cachedhashbits >>> 7) & 0x1ffff;
                        sourceIndex += three;
                    } else {
                        matchlen = ((cachedhashbits >>> 7) & 0xff) + three;
                        fetch = cachedhashbits >>> 15;
                        sourceIndex += four;
                    }
                    // Level 3 distances count back from the current output position.
                    matchstart = destinationIndex - fetch;
                }

                // Bytes are copied one at a time going forward, so an overlapping source repeats
                // data: distance 1 with length 5 writes the previous byte five times. Every match
                // is at least 3 long, which is why the first three copies need no loop test.
                destination[destinationIndex + 0] = destination[matchstart + 0];
                destination[destinationIndex + one] = destination[matchstart + one];
                destination[destinationIndex + two] = destination[matchstart + two];
                for (int i = three; i < matchlen; i += one) {
                    destination[destinationIndex + i] = destination[matchstart + i];
                }
                destinationIndex += matchlen;

                // To stay in step with compress, level 1 hashes every position up to and including
                // the match start, rolling a three-byte value read from the rebuilt output, and
                // none of the positions inside the match.
                if(level == one)
                {
                    int value = (int)readLittleEndian(destination, cacheddestinationIndex + one, three);
                    while (cacheddestinationIndex < (destinationIndex - matchlen))
                    {
                        cacheddestinationIndex += one;
                        final int hash = ((value >>> 12) ^ value) & hashSizeMask;
                        hashTable[hash] = cacheddestinationIndex;
                        hashCounter[hash] = bitOne;
                        value = value >>> 8 & 0xffff | (((int)(destination[cacheddestinationIndex + three] & 0xff)) << 16);
                    }
                    // sourceIndex now points past the match token, so the next window is peeked
                    // from there.
                    cachedhashbits = (int)readLittleEndian(compressed, sourceIndex, three);
                } else {
                    cachedhashbits = (int) readLittleEndian(compressed, sourceIndex, four);
                }
                // Positions inside the match count as already handled, so hashing resumes after
                // the match end.
                cacheddestinationIndex = destinationIndex + (- one);
            } else {
                int hash = 0;

                // Near the end only literals remain. Control words still sit after every 31 bytes
                // and are skipped unread, with control reset to the sentinel so another 31 bytes
                // pass before the next skip.
                if(destinationIndex > lastByte) {
                    while (destinationIndex <= (destination.length - bitOne)) {
                        if (control == bitOne) {
                            sourceIndex += four;
                            control = 0x80000000L;
                        }
                        destination[destinationIndex] = compressed[sourceIndex];
                        destinationIndex += bitOne;
                        sourceIndex += bitOne;
                        control = control >>> bitOne;
                    }
                    return destination;
                }

                destination[destinationIndex] = compressed[sourceIndex];
                destinationIndex += bitOne;
                sourceIndex += bitOne;
                control = control >>> bitOne;

                // A position is hashed only once its three bytes are all in the output, so the
                // newest hashed position is destinationIndex - 3.
                if (level == one) {
                    while (cacheddestinationIndex < destinationIndex - three) {
                        cacheddestinationIndex += one;
                        hash = (int)readLittleEndian(destination, cacheddestinationIndex, three);
                        hash = ((hash >>> 12) ^ hash) & hashSizeMask;
                        hashTable[hash] = cacheddestinationIndex;
                        hashCounter[hash] = bitOne;
                    }
                    // The window slides by the one consumed literal byte: the old upper bytes move
                    // down and the byte at sourceIndex + 2 becomes the top (level 3 also takes
                    // sourceIndex + 3).
                    cachedhashbits = cachedhashbits >>> 8 & 0xffff | (((int)(compressed[sourceIndex + 2] & 0xff)) << 16);
                } else {
                    cachedhashbits = cachedhashbits >>> 8 & 0xffff | (((int)(compressed[sourceIndex + 2] & 0xff)) << 16) |
                            (((int)(compressed[sourceIndex + 3] & 0xff)) << 24);
                }
            }
        }
    }
    /**
     * Read size of the byte array before compression. Works both with level1 and level3.
     *
     * @param compressed input compressed bytes
     * @return size of same byte array before compression
     */
    public static long getDecompressedSize(final byte[] compressed) {
        // A long header stores a 4-byte original size at offset 5; a short one stores a single
        // byte at offset 2.
        return getHeaderSize(compressed) == LONG_HEADER_SIZE ?
                readLittleEndian(compressed, FIVE, WORD_BYTES) : readLittleEndian(compressed, two, BIT_ONE);
    }
    /**
     * Bit one.
     */
    private static final int BIT_ONE = 1;

    /**
     * Two.
     */
    private static final int two = 2;

    /**
     * Header bytes.
     */
    private static final int HEADER_BYTES = 6;

    /**
     * Hash table size.
     */
    private static final int HASH_TABLE_SIZE = 4096;

    /**
     * Candidates kept per hash slot at level 3.
     */
    private static final int HASH_SIZE_BITS = 16;

    /**
     * Offset of the original-size field in the long header; compress also uses it as the shift for
     * its 1/32 margin in the raw-store test.
     */
    public static final int FIVE = 5;

    /**
     * Long header size.
     */
    private static final int LONG_HEADER_SIZE = 9;

    /**
     * Width of a control word in bytes; one less gives the three-byte hash window.
     */
    private static final int SHORT_HEADER_WORDS = 4;

    /**
     * Word bytes.
     */
    private static final int WORD_BYTES = 4;

    /**
     * Zero flag.
     */
    public static final int ZERO_FLAG = 0;

    /** Zero offset. */
    public static final int ZERO_OFFSET = 0;

    /**
     * Compresses bytes using QuickLZ
     *
     * @param uncompressed uncompressed bytes
     * @param level        level of compression. May be either 1 or 3
     * @return compressed bytes
     */
    public static byte[] compress(final byte[] uncompressed, final int level) {
        final int one = LEVEL_ONE;
        final int three = SHORT_HEADER_WORDS - LEVEL_ONE;
        final int four = SHORT_HEADER_WORDS;
        final int hashSizeMask = HASH_TABLE_SIZE - BIT_ONE ;
        // The output buffer has 400 bytes of room beyond the input length for the header, control
        // words and token overhead; the result is trimmed to dst at the end.
        final byte[] compressed = new byte[uncompressed.length + 400];
        // Last three-byte value seen per hash slot (level 1)
        final int[] cachetable = new int[HASH_TABLE_SIZE];

        // Beyond lastByte the main loop ends and the remaining bytes go out as literals, matching
        // decompress's switch to plain copying.
        final int lastByte = uncompressed.length - HEADER_BYTES - WORD_BYTES - BIT_ONE ;

        int src = ZERO_OFFSET ;
        // Bytes 0..8 are kept for the long header and bytes 9..12 for the first control word, so
        // tokens start at 13.
        int dst = LONG_HEADER_SIZE + WORD_BYTES;
        int hash = ZERO_FLAG ;
        int cachedbytes = ZERO_FLAG ;
        // Literals written since the last match (level 1)
        int literals = ZERO_FLAG ;

        // destinationforcontrolbits is where the pending control word is stored once its flags are
        // known. Each token shifts control right, and a match also sets bit 31, so the sentinel
        // walks down toward bit 0.
        int destinationforcontrolbits = LONG_HEADER_SIZE ;
        long control = 0x80000000L ;
        byte[] hashCounter = new byte[HASH_TABLE_SIZE];
        int[][] hashTable;
        // Level 1 keeps one position per slot, level 3 a 16-entry ring. Any other level throws
        // here, before the empty check, so an empty input with a bad level still fails.
        if(level == LEVEL_ONE) {
            hashTable = new int[HASH_TABLE_SIZE][one];
        } else if(level == three) {
            hashTable = new int[HASH_TABLE_SIZE][HASH_SIZE_BITS] ;
        } else {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        final int MAXCOMPRESSIONATEMPTS = 16 ;

        // Empty input yields an empty array with no header.
        if (uncompressed.length == ZERO_FLAG) {
            return new byte[ZERO_FLAG];
        }

        // cachedbytes is the three-byte value at src, kept current by rolling on literals and
        // reloading after matches.
        if (src <= lastByte) {
            cachedbytes = (int) readLittleEndian(uncompressed, src, three);
        }

        while (src <= lastByte) {
            // The sentinel at bit 0 means 31 tokens are pending, so the word is flushed and the
            // raw-store test runs at this boundary only.
            if ((control & BIT_ONE) == BIT_ONE) {
                // Once past 75% of the input, if output exceeds consumed input minus 1/32, it
                // stores the data raw. For 1000 bytes at src 800: 800 > 750, so it gives up when
                // dst > 775; the block gets bit 0 clear and compressed length input + 9.
                if (src > (uncompressed.length >> two) * three && dst > src - (src >> FIVE)) {
                    final byte[] finalBase = new byte[uncompressed.length + LONG_HEADER_SIZE ];
                    writeHeader(finalBase, level, false, uncompressed.length, uncompressed.length + LONG_HEADER_SIZE ) ;
                    System.arraycopy(uncompressed, 0, finalBase, LONG_HEADER_SIZE, uncompressed.length);
                    return finalBase;
                }

                // One more shift drops the sentinel from bit 0, and a new one at bit 31 gives the
                // layout decompress expects: the first token at bit 0 and the sentinel on top.
                writeLittleEndian(compressed, destinationforcontrolbits, (control >>> one) | 0x80000000L, four);
                destinationforcontrolbits = dst;
                control = 0x80000000L ;
                dst += four;
            }

            if (level == one) {
                // For the window 0x123456: 0x123456 >>> 12 = 0x123, XOR gives 0x123575, and the
                // mask leaves slot 0x575.
                hash = ((cachedbytes >>> 12) ^ cachedbytes) & hashSizeMask;

                final int o = hashTable[hash][0] ;
                // cachetable holds the slot's previous three-byte value, so cmp == 0 rejects hash
                // collisions without reading the input at the old position.
                final int cmp = cachetable[hash] ^ cachedbytes;
                // Both tables are updated before the decision, so the current position becomes the
                // slot's entry whether or not it matches, just as decompress hashes each match
                // start.
                cachetable[hash] = cachedbytes;
                hashTable[hash][0] = src ;

                // A hit needs a slot already marked by a literal and a distance of at least 3.
                // Distance 1 is accepted only inside a run: at least 3 literals since the last
                // match and the six bytes src-3..src+2 all equal. Distance 2 is never accepted.
                if (cmp == 0 && hashCounter[hash] != 0 && (src - o > two || (src == o + one && literals >= three
                        && src > three
                        && uncompressed[src] == uncompressed[src - 3] 
                        && uncompressed[src] == uncompressed[src - two] 
                        && uncompressed[src] == uncompressed[src - one] 
                        && uncompressed[src] == uncompressed[src + one] 
                        && uncompressed[src] == uncompressed[src + two] 
                        ))) 
                {
                    control = (control >>> one) | 0x80000000L;

                    int matchlen = three;

                    // If the 4th byte differs the length is 3, written as (hash << 4) | 1 in 2
                    // bytes, which decompress reads back as nibble 1 plus 2.
                    if(uncompressed[o + three] != uncompressed[src + three]) {
                        final int f = (int)(hash << four) | (one) ;
                        writeLittleEndian(compressed, dst, f, two) ;
                        dst += two ;
                    } else {
                        // remaining is input length minus 4 minus src, capped at 255 so any length
                        // fits the third token byte.
                        int remaining = uncompressed.length - WORD_BYTES - src + one  - 1;
                        if (remaining > 255) {
                            remaining = 255;
                        }

                        matchlen = four;
                        if (uncompressed[o + matchlen] == uncompressed[src + matchlen]) {
                            matchlen++;
                            if (uncompressed[o + matchlen] == uncompressed[src + matchlen]) {
                                matchlen++;
                                while (uncompressed[o + matchlen] == uncompressed[src + matchlen]
                                        && matchlen < remaining)
                                {
                                    matchlen++;
                                }
                            }
                        }

                        // Lengths 4..17 fit the nibble as matchlen - 2; longer ones leave the
                        // nibble 0 and put matchlen in the third byte.
                        if (matchlen < 18) {
                            final int f = (int)((hash << four) | (matchlen - two));
                            writeLittleEndian(compressed, dst, f, two) ;
                            dst += two ;
                        } else {
                            final int f = (int)((hash << four) | (matchlen << 16));
                            writeLittleEndian(compressed, dst, f, three) ;
                            dst += three ;
                        }
                    }

                    // The match bytes are skipped without hashing, so the window is reloaded at
                    // the new src and the run count is restarted.
                    src += matchlen;
                    cachedbytes = (int) readLittleEndian(uncompressed, src, three);
                    literals = 0;
                } else {
                    // literals feeds the run rule; hashCounter marks the slot usable for later
                    // matches.
                    literals++;
                    hashCounter[hash] = 1 ;
                    compressed[dst] = uncompressed[src];
                    src += one;
                    dst += one;
                    control = control >>> one;

                    // Rolls the window to the new src by dropping the old low byte and adding the
                    // byte at src + 2 as the high byte.
                    cachedbytes = (cachedbytes >>> 8 & 0xffff) | (((int) (uncompressed[src + 2] & 0xff)) << 16);
                }
            } else {
                cachedbytes = (int) readLittleEndian(uncompressed, src, three);
                hash = ((cachedbytes >>> 12) ^ cachedbytes) & hashSizeMask;

                int remaining = uncompressed.length - WORD_BYTES - src + one  - 1;
                if (remaining > 255) {
                    remaining = 255;
                }

                // hashCounter counts insertions as a signed byte: below 16 it tells how many ring
                // entries are valid, from 16 on all are searched, and counter < 0 keeps that so
                // once the count passes 127.
                final int counter = hashCounter[hash];
                int matchlen = 0;
                int offset = 0;

                for (int i = 0; i < MAXCOMPRESSIONATEMPTS ; i++) {
                    if (!(counter > i || counter < 0)) {
                        break;
                    }
                    final int o = hashTable[hash][i];
                    // A candidate must share the first three bytes and sit at least 3 back (o <
                    // src - 2).
                    if ((byte) cachedbytes == uncompressed[o] 
                    		&& (byte) (cachedbytes >>> 8) == uncompressed[o + one] 
                    		&& (byte) (cachedbytes >>> 16) == uncompressed[o + two] 
                    		&& o < src - two ) 
                    {
                        final int s = three;
                        int n = s;
                        for (;;) {
                            if ((uncompressed[o + n] == uncompressed[src + n]) && n < remaining) {
                                n++;
                            } else {
                                break;
                            }
                        }
                        // The longest match wins; on a tie the later position wins, giving a
                        // shorter distance that may fit a smaller form.
                        if (n > matchlen || (n == matchlen && o > offset)) {
                            offset = o;
                            matchlen = n;
                        }
                    }
                }

                // The ring is written at counter mod 16, overwriting the oldest entry once full.
                hashTable[hash][hashCounter[hash] & 0xf] = src;
                hashCounter[hash] += one;

                final int distance = src - offset;

                // If no candidate matched, matchlen stays 0 and a literal is written. Unlike level
                // 1, every position covered by a match is also inserted so later searches can
                // reach it.
                if (matchlen >= three
                        && distance < 0x1FFFF ) {
                    for (int u = one; u < matchlen; u++) {
                        hash = (int)readLittleEndian(uncompressed, src + u, three);
                        hash = ((hash >>> 12) ^ hash) & hashSizeMask;
                        hashTable[hash][hashCounter[hash] & 0xf] = src + u;
                        hashCounter[hash]++;
                    }

                    control = (control >>> one) | 0x80000000L;
                    src += matchlen;

                    // Length 10 at distance 500 fails the first two tests, passes the third and
                    // becomes (500 << 6) | (7 << 2) | 2 = 32030 in 2 bytes.
                    if (matchlen == three && distance <= 63) {
                        writeLittleEndian(compressed, dst, (distance << 2), one);
                        dst += one;
                    } else if (matchlen == three && distance <= 16383) {
                        writeLittleEndian(compressed, dst, ((distance << 2) | one), two);
                        dst += two;
                    } else if (matchlen <= 18 && distance <= 1023) {
                        writeLittleEndian(compressed, dst, ((distance << 6) | ((matchlen - three) << 2) | two), two);
                        dst += two;
                    } else if (matchlen <= 33) {
                        writeLittleEndian(compressed, dst, ((distance << 7) | ((matchlen - two) << 2) | three), three);
                        dst += three;
                    } else {
                        // The 4-byte form leaves bits 2..6 zero as its marker, puts matchlen - 3
                        // (up to 252) in bits 7..14 and the distance from bit 15.
                        writeLittleEndian(compressed, dst, ((distance << 15) | ((matchlen - three) << 7) | three), four);
                        dst += four;
                    }
                } else {
                    compressed[dst] = uncompressed[src];
                    src += one;
                    dst += one;
                    control = control >>> one;
                }
            }
        }

        // Remaining bytes go out as literals, still flushing a control word every 31 tokens.
        while (src <= uncompressed.length - one) {
            if ((control & BIT_ONE) == BIT_ONE) {
                writeLittleEndian(compressed, destinationforcontrolbits, (control >>> one) | 0x80000000L, four);
                destinationforcontrolbits = dst;
                control = 0x80000000L ;
                dst += four;
            }
            compressed[dst] = uncompressed[src];
            src += one;
            dst += one;
            control = control >>> one;
        }

        // The sentinel of the last, partly used word is shifted down to bit 0, so the stored word
        // starts its flags at bit 0 like a full one, with unused flags left zero.
        while ((control & BIT_ONE) != BIT_ONE) {
            control = control >>> one;
        }
        writeLittleEndian(compressed, destinationforcontrolbits, (control >>> one) | 0x80000000L, four);

        // The header comes last because the compressed length is known only now.
        writeHeader(compressed, level, true, uncompressed.length, dst);

        final byte[] finalBase = new byte[dst];
        System.arraycopy(compressed, 0, finalBase, 0, dst);
        return finalBase;
    }

    /**
     * Size of the Header
     *
     * @param compressed input compressed bytes
     * @return Header size
     */
    public static int getHeaderSize(final byte[] compressed) {
        final byte flags = compressed[0] ;
        // Bit 1 of the flags byte selects the 9-byte header; otherwise it is 3 bytes (6 - 4 + 1).
        return (flags & two) == two ? LONG_HEADER_SIZE : HEADER_BYTES - WORD_BYTES + BIT_ONE ;
    }

    /**
     * Returns size of compressed bytes as 'long' value.
     *
     * @param compressed input compressed bytes
     * @return size of compressed bytes as 'long' value
     */
    public static long getCompressedSize(final byte[] compressed) {
        // A long header keeps a 4-byte compressed size at offset 1; a short one keeps a single
        // byte there.
        return getHeaderSize(compressed) == LONG_HEADER_SIZE 
            	? readLittleEndian(compressed, BIT_ONE, WORD_BYTES )
            	: readLittleEndian(compressed, BIT_ONE, BIT_ONE); 
    }

    /**
     * Writes header bytes into the resulting byte array.
     *
     * @param base               the base byte array
     * @param level              level of the compression
     * @param compressed         flag indicating whether the data is compressed
     * @param decompressedLength length of the uncompressed array
     * @param compressedLength   length of the compressed array
     */
    private static void writeHeader(final byte[] base, final int level, final boolean compressed,
                                    final int decompressedLength, final int compressedLength) {
        // Flags: bit 0 marks compressed data, bit 1 is always set so the 9-byte header is used,
        // bits 2..3 hold the level, bit 6 is set and bit 5 stays 0.
        base[ZERO_OFFSET] = (byte) (((compressed ? 1 : 0) & BIT_ONE) | two);
        base[ZERO_OFFSET] |= (byte) (level << 2);
        base[ZERO_OFFSET] |= (0x01 << 6);
        base[ZERO_OFFSET] |= (ZERO_FLAG << 5);
        // Compressed length goes in bytes 1..4 and original length in bytes 5..8, both
        // little-endian.
        writeLittleEndian(base, BIT_ONE, compressedLength, WORD_BYTES );
        writeLittleEndian(base, FIVE, decompressedLength, WORD_BYTES );
    }

    /**
     * Writes a long value as little endian bytes to the byte array.
     *
     * @param array  the byte array
     * @param offset the offset to write from
     * @param value  the long value
     * @param bytes  the number of bytes to write
     */
    public static void writeLittleEndian(final byte[] array, final int offset, final long value,
                                         final int bytes) {
        for (int i = 0; i < bytes; i++) {
            // The cast keeps the low 8 bits of each shifted value, so 0x1234 with 2 bytes writes
            // 0x34 then 0x12.
            array[offset + i] = (byte) (value >>> (i * 8));
        }
    }
}
