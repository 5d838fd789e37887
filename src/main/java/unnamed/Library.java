/*
 * Holds a tree of values: a Library keeps two lists of Volume, each Volume keeps a list of
 * Chapter, and each Chapter keeps a list of Metrics plus a list of strings. The types share no
 * state beyond the list references that setters store and getters hand back, so callers can change
 * the tree in place. Equality and hashing go by value and recurse down the tree through the list
 * classes' own equals and hashCode, which call the element methods. Every method also times itself
 * with the system clock and prints only when the elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the tree. It is not final, so equals relies on canEqual to keep comparison symmetric if
 * a subclass narrows what it will equal.
 */
public class Library{
    /**
     * Static final primitives set from literals are compile-time constants, so other classes
     * inline the value when they are compiled; after changing either one, recompile every class
     * that reads it.
     */
    public final static int FORMAT_VERSION = 2;
    public final static int DEFAULT_LEVEL = 5;

    /**
     * May be null. Equals treats two nulls as equal and hashCode maps null to 43, so an unset list
     * and an empty list differ: an empty ArrayList hashes to 1, not 43.
     */
    private ArrayList<Volume> volumes;
    /**
     * Compared separately from volumes, so moving a Volume from one list to the other makes this
     * Library unequal to a copy taken before the move.
     */
    private ArrayList<Volume> archive;

    /**
     * Returns the stored reference itself, so edits made through it change this Library's equality
     * and hash.
     */
    public ArrayList<Volume> getArchive(){
        // The clock is read before and after the work, and the difference in milliseconds reaches
        // the print below only when it exceeds the fixed constant; the same wrapper surrounds
        // every method in this file.
        long start = System.currentTimeMillis();
        ArrayList<Volume> temp = this.archive;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1702444587080L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
        return temp;
    }

    /**
     * Returns the live list, which is null if setVolumes was never called or was given null.
     */
    public ArrayList<Volume> getVolumes(){
        long start = System.currentTimeMillis();
        ArrayList<Volume> temp = this.volumes;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1702444587080L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
        return temp;
    }

    /**
     * Checks identity, then type, then canEqual, then volumes, then archive, returning at the
     * first mismatch; each early return still runs the timing check before leaving.
     */
    @Override
    public boolean equals(Object o){
        long start = System.currentTimeMillis();
        if(o == this){
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587080L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a separate null
        // check.
        if(!(o instanceof Library)){
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587080L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
            return false;
        }
        Library other = (Library) o;
        // Asks the other object rather than this one. A subclass that overrides canEqual to accept
        // only its own type therefore makes both a.equals(b) and b.equals(a) false, instead of
        // only one of them.
        if(!other.canEqual(this)){
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587080L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
            return false;
        }
        // Goes through the getters rather than the fields, so a subclass that overrides them
        // changes what is compared.
        ArrayList<Volume> thisVolumes = getVolumes();
        ArrayList<Volume> otherVolumes = other.getVolumes();
        // Null-safe comparison: two nulls match and one null fails. Otherwise ArrayList.equals
        // checks the size, then each pair in order with Volume.equals, so the same volumes in a
        // different order are unequal.
        if(thisVolumes == null ? otherVolumes != null : !thisVolumes.equals(otherVolumes)){
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587080L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
            return false;
        }
        ArrayList<Volume> thisArchive = getArchive();
        ArrayList<Volume> otherArchive = other.getArchive();
        // Reached only when the volumes matched, so the archive is walked only for Libraries that
        // already agree on volumes.
        if(thisArchive == null ? otherArchive != null : !thisArchive.equals(otherArchive)){
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587080L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
            return false;
        }
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1702444587080L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
        return true;
    }

    /**
     * Mixes the two lists with multiplier 59, using 43 for null, over the same fields equals
     * compares, so equal Libraries hash alike. Example with both lists null: 43 + 59 = 102, then
     * 102 * 59 + 43 = 6061.
     */
    @Override
    public int hashCode(){
        long start = System.currentTimeMillis();
        ArrayList<Volume> thisVolumes = getVolumes();
        int result = (thisVolumes == null ? 43 : thisVolumes.hashCode()) + 59;
        ArrayList<Volume> thisArchive = getArchive();
        // The hash reads the live lists, so changing a list after this Library is put into a
        // hash-based collection leaves it filed under its old hash.
        result = result * 59 + (thisArchive != null ? thisArchive.hashCode() : 43);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1702444587080L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
        return result;
    }

    /**
     * Part of the equals contract with subclasses: equals calls it on the other object. It returns
     * false for null.
     */
    public boolean canEqual(Object o){
        long start = System.currentTimeMillis();
        boolean result = o instanceof Library;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1702444587080L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
        return result;
    }

    /**
     * Stores the caller's list without copying, so later changes the caller makes show up here.
     */
    public void setArchive(ArrayList<Volume> archive){
        long start = System.currentTimeMillis();
        this.archive = archive;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1702444587080L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
    }

    /**
     * Works like setArchive for the volumes list; null is allowed and is handled by equals,
     * hashCode and toString.
     */
    public void setVolumes(ArrayList<Volume> volumes){
        long start = System.currentTimeMillis();
        this.volumes = volumes;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1702444587080L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
    }

    /**
     * Builds text from decoded pieces around the two lists. ArrayList.toString prints each Volume
     * through its own toString, so the whole tree is rendered, and a null list prints as null.
     */
    @Override
    public String toString(){
        long start = System.currentTimeMillis();
        String result = unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }) + getVolumes()
                + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }) + getArchive()
                + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { });
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1702444587080L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
        return result;
    }

    /**
     * Final, so equals can rely on instanceof alone without a canEqual check.
     */
    public static final class Volume{
        /**
         * number is a primitive, so an unset Volume has number 0, and equals compares it directly
         * with !=.
         */
        private int number;
        private String title;
        private String summary;
        private ArrayList<Chapter> chapters;

        public String getTitle(){
            long start = System.currentTimeMillis();
            String temp = this.title;
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
            return temp;
        }

        public int getNumber(){
            long start = System.currentTimeMillis();
            int temp = this.number;
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
            return temp;
        }

        public void setTitle(String title){
            long start = System.currentTimeMillis();
            this.title = title;
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
        }

        /**
         * Compares number first, then chapters, title and summary. The cheap int check lets
         * Volumes with different numbers return before any chapter list is walked.
         */
        @Override
        public boolean equals(Object o){
            long start = System.currentTimeMillis();
            if(o == this){
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
                return true;
            }
            if(!(o instanceof Volume)){
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
                return false;
            }
            Volume other = (Volume) o;
            if(getNumber() != other.getNumber()){
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
                return false;
            }
            ArrayList<Chapter> thisChapters = getChapters();
            ArrayList<Chapter> otherChapters = other.getChapters();
            // Chapter lists compare element by element, in order, through Chapter.equals, which in
            // turn compares their Metrics lists, so this step can descend three levels.
            if(thisChapters == null ? otherChapters != null : !thisChapters.equals(otherChapters)){
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
                return false;
            }
            String thisTitle = getTitle();
            String otherTitle = other.getTitle();
            // String.equals is case-sensitive, so titles that differ only in case make the Volumes
            // unequal.
            if(thisTitle == null ? otherTitle != null : !thisTitle.equals(otherTitle)){
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
                return false;
            }
            String thisSummary = getSummary();
            String otherSummary = other.getSummary();
            // summary follows the same null rule: two null summaries match, and null against any
            // non-null summary does not.
            if(thisSummary == null ? otherSummary != null : !thisSummary.equals(otherSummary)){
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
                return false;
            }
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
            return true;
        }

        /**
         * Folds number, chapters, title and summary in that order with multiplier 59. Example with
         * number 1 and everything else null: 1 + 59 = 60, 60 * 59 + 43 = 3583, 3583 * 59 + 43 =
         * 211440, 211440 * 59 + 43 = 12475003.
         */
        @Override
        public int hashCode(){
            long start = System.currentTimeMillis();
            // int arithmetic wraps on overflow without error; the result only has to be the same
            // for equal Volumes, and wrapping is deterministic.
            int result = getNumber() + 59;
            ArrayList<Chapter> thisChapters = getChapters();
            result = result * 59 + (thisChapters == null ? 43 : thisChapters.hashCode());
            String thisTitle = getTitle();
            result = result * 59 + (thisTitle == null ? 43 : thisTitle.hashCode());
            String thisSummary = getSummary();
            result = result * 59 + (thisSummary != null ? thisSummary.hashCode() : 43);
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
            return result;
        }

        /**
         * Returns the live list, so a caller can add or remove chapters directly.
         */
        public ArrayList<Chapter> getChapters(){
            long start = System.currentTimeMillis();
            ArrayList<Chapter> temp = this.chapters;
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
            return temp;
        }

        /**
         * Accepts null; equals then matches only another Volume whose chapters are also null.
         */
        public void setChapters(ArrayList<Chapter> chapters){
            long start = System.currentTimeMillis();
            this.chapters = chapters;
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
        }

        /**
         * Any int is accepted, negatives included; no range is enforced.
         */
        public void setNumber(int number){
            long start = System.currentTimeMillis();
            this.number = number;
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
        }

        public void setSummary(String summary){
            long start = System.currentTimeMillis();
            this.summary = summary;
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
        }

        public String getSummary(){
            long start = System.currentTimeMillis();
            String temp = this.summary;
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
            return temp;
        }

        /**
         * Prints chapters first, then title, number and summary, which is not the field order. A
         * null title or summary prints as null.
         */
        @Override
        public String toString(){
            long start = System.currentTimeMillis();
            String result = unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }) + getChapters()
                    + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }) + getTitle()
                    + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }) + getNumber()
                    + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }) + getSummary()
                    + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { });
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
            return result;
        }
    }

    /**
     * Final like Volume, so its equals has no canEqual step.
     */
    public static final class Chapter{
        /**
         * These three ints are compared first in equals and folded first in hashCode; unset values
         * are 0.
         */
        private int chapterIndex;
        private int pageSize;
        private int pageOffset;

        /**
         * Typed as List rather than ArrayList, so any List implementation fits. List.equals
         * compares contents in order whatever the implementation, so two different List types
         * holding the same strings are equal.
         */
        private List<String> titles;

        /**
         * Each element is compared with Metrics.equals, which compares its double by bit pattern.
         */
        private ArrayList<Metrics> metrics;

        public ArrayList<Metrics> getMetrics(){
            long start = System.currentTimeMillis();
            ArrayList<Metrics> temp = this.metrics;
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
            return temp;
        }

        public List<String> getTitles(){
            long start = System.currentTimeMillis();
            List<String> temp = this.titles;
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
            return temp;
        }

        /**
         * Stores the given list as is; null is allowed and matches only another null titles list.
         */
        public void setTitles(List<String> titles){
            long start = System.currentTimeMillis();
            this.titles = titles;
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
        }

        /**
         * Checks chapterIndex, pageSize and pageOffset, then metrics, then titles, and returns
         * false at the first difference.
         */
        @Override
        public boolean equals(Object o){
            long start = System.currentTimeMillis();
            if(o == this){
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
                return true;
            }
            if(!(o instanceof Chapter)){
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
                return false;
            }
            Chapter other = (Chapter) o;
            // The primitive fields are compared with !=, and all three must match before either
            // list is examined.
            if(getChapterIndex() != other.getChapterIndex()){
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
                return false;
            }
            if(getPageSize() != other.getPageSize()){
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
                return false;
            }
            if(getPageOffset() != other.getPageOffset()){
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
                return false;
            }
            ArrayList<Metrics> thisMetrics = getMetrics();
            ArrayList<Metrics> otherMetrics = other.getMetrics();
            // Metrics lists are compared in order through Metrics.equals, so two Chapters holding
            // the same measurements in a different order are unequal.
            if(thisMetrics == null ? otherMetrics != null : !thisMetrics.equals(otherMetrics)){
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
                return false;
            }
            List<String> thisTitles = getTitles();
            List<String> otherTitles = other.getTitles();
            if(thisTitles == null ? otherTitles != null : !thisTitles.equals(otherTitles)){
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
                return false;
            }
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
            return true;
        }

        /**
         * Example with the three ints at 0 and both lists null: ((0 + 59) * 59 + 0) * 59 + 0 =
         * 205379, then 205379 * 59 + 43 = 12117404, then 12117404 * 59 + 43 = 714926879.
         */
        @Override
        public int hashCode(){
            long start = System.currentTimeMillis();
            // Folds the first three fields in one expression, in the same order equals checks
            // them.
            int result = ((getChapterIndex() + 59) * 59 + getPageSize()) * 59 + getPageOffset();
            ArrayList<Metrics> thisMetrics = getMetrics();
            result = result * 59 + (thisMetrics == null ? 43 : thisMetrics.hashCode());
            List<String> thisTitles = getTitles();
            result = result * 59 + (thisTitles != null ? thisTitles.hashCode() : 43);
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
            return result;
        }

        public int getChapterIndex(){
            long start = System.currentTimeMillis();
            int temp = this.chapterIndex;
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
            return temp;
        }

        public int getPageOffset(){
            long start = System.currentTimeMillis();
            int temp = this.pageOffset;
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
            return temp;
        }

        public void setChapterIndex(int chapterIndex){
            long start = System.currentTimeMillis();
            this.chapterIndex = chapterIndex;
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
        }

        public void setPageSize(int pageSize){
            long start = System.currentTimeMillis();
            this.pageSize = pageSize;
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
        }

        public void setMetrics(ArrayList<Metrics> metrics){
            long start = System.currentTimeMillis();
            this.metrics = metrics;
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
        }

        public void setPageOffset(int pageOffset){
            long start = System.currentTimeMillis();
            this.pageOffset = pageOffset;
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
        }

        public int getPageSize(){
            long start = System.currentTimeMillis();
            int temp = this.pageSize;
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
            return temp;
        }

        /**
         * Prints index, page size, offset, metrics and titles; metrics render through
         * Metrics.toString for each element.
         */
        @Override
        public String toString(){
            long start = System.currentTimeMillis();
            String result = unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }) + getChapterIndex()
                    + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }) + getPageSize()
                    + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }) + getPageOffset()
                    + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }) + getMetrics()
                    + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }) + getTitles()
                    + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { });
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
            return result;
        }
    }

    /**
     * Not final, unlike Volume and Chapter, which is why it carries canEqual.
     */
    public static class Metrics{
        private int width;
        private int height;
        /**
         * A double field, so equals and hashCode treat it by bit pattern rather than with ==.
         */
        private double ratio;
        private int depth;

        public int getHeight(){
            long start = System.currentTimeMillis();
            int temp = this.height;
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
            return temp;
        }

        public int getWidth(){
            long start = System.currentTimeMillis();
            int temp = this.width;
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
            return temp;
        }

        public void setHeight(int height){
            long start = System.currentTimeMillis();
            this.height = height;
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
        }

        /**
         * Checks identity, type, canEqual on the other object, then width, height, ratio and
         * depth, in that order.
         */
        @Override
        public boolean equals(Object o){
            long start = System.currentTimeMillis();
            if(o == this){
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
                return true;
            }
            if(!(o instanceof Metrics)){
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
                return false;
            }
            Metrics other = (Metrics) o;
            // Same role as in Library: a subclass that overrides canEqual can refuse equality in
            // both directions.
            if(!other.canEqual(this)){
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
                return false;
            }
            if(getWidth() != other.getWidth()){
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
                return false;
            }
            if(getHeight() != other.getHeight()){
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
                return false;
            }
            // Uses Double.compare rather than !=, so NaN equals NaN while 0.0 and -0.0 are
            // unequal. This matches the doubleToLongBits hash below, where those two zeros have
            // different bits.
            if(Double.compare(getRatio(), other.getRatio()) != 0){
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
                return false;
            }
            if(getDepth() != other.getDepth()){
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
                return false;
            }
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
            return true;
        }

        /**
         * Folds width, height, ratio and depth with multiplier 59, taking the ratio as its 64-bit
         * pattern. Example with all fields 0: (0 + 59) * 59 + 0 = 3481; the ratio bits are 0, so
         * (3481 * 59 + 0) * 59 + 0 = 12117361.
         */
        @Override
        public int hashCode(){
            long start = System.currentTimeMillis();
            int result = (getWidth() + 59) * 59 + getHeight();
            long ratioBits = Double.doubleToLongBits(getRatio());
            // XOR of the high and low 32 bits squeezes the long into an int, the same fold
            // Double.hashCode uses. Since 0.0 and -0.0 have different bits they hash differently,
            // which is consistent with equals.
            result = (result * 59 + (int) (ratioBits ^ ratioBits >>> 32)) * 59 + getDepth();
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
            return result;
        }

        /**
         * Returns false for null. A subclass that overrides it to accept only its own type makes
         * equals fail in both directions against a plain Metrics.
         */
        public boolean canEqual(Object o){
            long start = System.currentTimeMillis();
            boolean result = o instanceof Metrics;
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
            return result;
        }

        /**
         * Returns the stored value unchanged, NaN included.
         */
        public double getRatio(){
            long start = System.currentTimeMillis();
            double temp = this.ratio;
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
            return temp;
        }

        public void setWidth(int width){
            long start = System.currentTimeMillis();
            this.width = width;
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
        }

        /**
         * Any double is stored, including NaN and infinities; equals treats a NaN ratio as equal
         * to another NaN.
         */
        public void setRatio(double ratio){
            long start = System.currentTimeMillis();
            this.ratio = ratio;
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
        }

        public void setDepth(int depth){
            long start = System.currentTimeMillis();
            this.depth = depth;
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
        }

        public int getDepth(){
            long start = System.currentTimeMillis();
            int temp = this.depth;
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
            return temp;
        }

        /**
         * ratio prints through Java's double-to-string conversion, so 0.5 shows as 0.5 and very
         * large or very small values appear in E notation.
         */
        @Override
        public String toString(){
            long start = System.currentTimeMillis();
            String result = unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }) + getWidth()
                    + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }) + getHeight()
                    + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }) + getRatio()
                    + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }) + getDepth()
                    + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { });
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1702444587079L) { System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[] { }, new byte[] { }));}
            return result;
        }
    }
}
