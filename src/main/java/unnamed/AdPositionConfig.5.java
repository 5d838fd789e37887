package unnamed;

import org.json.JSONObject;

// Every accessor times its own body and prints the elapsed time when it exceeds a huge threshold.
public class AdPositionConfig extends TimedStore {

   public static final int FLAG_TWO = 2;
   public static final int FLAG_ONE = 1;
   public static final int FLAG_FOUR = 4;
   public static final String DEFAULT_JOINER = StringCodec.decode(new byte[]{},
           new byte[]{});
   private String label2;
   private String summary2;
   private int sortOrder;
   private String code;
   private Double level;
   private JSONObject payload;
   private String note;
   private String caption;
   private String alias;
   private boolean visible2;
   private String description3;
   private int attemptCount;
   private int level2;
   private int depth2;
   private long timestamp2;
   private String alias3;
   private Double rating;
   private double weight;
   private String content;
   private long startTime2;
   private String alias4;
   private String hash;
   private String edition;
   private int fontSize;
   private String dateText;
   private boolean active2;
   private String archived;
   private String cacheName;
   private String cacheTag;
   private String checksum2;
   private int pageCount;
   private String posSequence;
   private int countLimit;
   private String link;
   private long bytes;
   private int count2;
   private boolean active3;
   private double margin;
   private boolean locked;
   private String nickname;
   private double ratio;
   private long deadline = -1L;
   private double factor = -1.0;
   private int mode = 0;
   private int mark = -1;
   private boolean enabled = RuntimeFlags.isEnabled();

   public String getContent() {
      long startTime = System.currentTimeMillis();
      String content = this.content;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587296L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      return content;
   }

   public void setTitle2(String value) {
      long startTime = System.currentTimeMillis();
      dateText = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587295L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }

   public void setRatio(double value) {
      long startTime = System.currentTimeMillis();
      ratio = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587297L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }

   public int getPageCount() {
      long startTime = System.currentTimeMillis();
      int pageCount = this.pageCount;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587296L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      return pageCount;
   }

   public void setPayload(JSONObject value) {
      long startTime = System.currentTimeMillis();
      payload = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587297L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }

   public Double getRating() {
      long startTime = System.currentTimeMillis();
      Double rating = this.rating;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587297L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      return rating;
   }

   public double getFactor() {
      long startTime = System.currentTimeMillis();
      double factor = this.factor;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587296L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      return factor;
   }

   public void setWeight(Double value) {
      long startTime = System.currentTimeMillis();
      level = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587297L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }

   public void setLimit(int value) {
      long startTime = System.currentTimeMillis();
      attemptCount = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587297L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }

   public void setAlias2(String value) {
      long startTime = System.currentTimeMillis();
      alias = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587295L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }

   public int getCount2() {
      long startTime = System.currentTimeMillis();
      int count2 = this.count2;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587295L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      return count2;
   }

   public int getMode() {
      long startTime = System.currentTimeMillis();
      int value = mode;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587296L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      return value;
   }

   public void setNote(String value) {
      long startTime = System.currentTimeMillis();
      note = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587297L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }

   public String getSummary2() {
      long startTime = System.currentTimeMillis();
      String value = summary2;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587295L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      return value;
   }

   public void setBrand(String value) {
      long startTime = System.currentTimeMillis();
      alias3 = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587297L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }

   public String getNote() {
      long startTime = System.currentTimeMillis();
      String value = note;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587297L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      return value;
   }

   public void setIndex(int value) {
      long startTime = System.currentTimeMillis();
      level2 = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587297L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }

   public void setTag(String value) {
      long startTime = System.currentTimeMillis();
      code = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587295L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }

   public String getNickname() {
      long startTime = System.currentTimeMillis();
      String nickname = this.nickname;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587296L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      return nickname;
   }

   public boolean isVisible2() {
      long startTime = System.currentTimeMillis();
      boolean visible2 = this.visible2;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587296L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      return visible2;
   }

   public void setEnabled2(boolean value) {
      long startTime = System.currentTimeMillis();
      active2 = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587297L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }

   public void setActive2(boolean value) {
      long startTime = System.currentTimeMillis();
      active3 = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587297L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }

   public void setFamily(String value) {
      long startTime = System.currentTimeMillis();
      cacheTag = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587295L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }

   public void setSize(long value) {
      long startTime = System.currentTimeMillis();
      bytes = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587297L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }

   public String getCaption() {
      long startTime = System.currentTimeMillis();
      String caption = this.caption;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587296L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      return caption;
   }

   public void setOffset(int value) {
      long startTime = System.currentTimeMillis();
      sortOrder = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587295L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }

   public String getLabel2() {
      long startTime = System.currentTimeMillis();
      String value = label2;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587296L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      return value;
   }

   public void setExpiry(long value) {
      long startTime = System.currentTimeMillis();
      deadline = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587295L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }

   public void setCode(String value) {
      long startTime = System.currentTimeMillis();
      cacheName = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587297L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }

   public boolean isActive2() {
      long startTime = System.currentTimeMillis();
      boolean active3 = this.active3;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587296L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      return active3;
   }

   public void setStartTime2(long value) {
      long startTime = System.currentTimeMillis();
      startTime2 = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587295L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }

   public void setCaption(String value) {
      long startTime = System.currentTimeMillis();
      caption = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587296L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }

   public int getMark() {
      long startTime = System.currentTimeMillis();
      int mark = this.mark;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587296L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      return mark;
   }

   public String getDescription3() {
      long startTime = System.currentTimeMillis();
      String description3 = this.description3;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587296L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      return description3;
   }

   public void setDepth2(int value) {
      long startTime = System.currentTimeMillis();
      depth2 = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587295L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }

   public void setScale(double value) {
      long startTime = System.currentTimeMillis();
      weight = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587295L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }

   public int getLimit() {
      long startTime = System.currentTimeMillis();
      int attemptCount = this.attemptCount;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587296L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      return attemptCount;
   }

   public boolean isLocked() {
      long startTime = System.currentTimeMillis();
      boolean locked = this.locked;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587296L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      return locked;
   }

   public void setHint(String value) {
      long startTime = System.currentTimeMillis();
      archived = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587297L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }

   public double getMargin() {
      long startTime = System.currentTimeMillis();
      double margin = this.margin;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587296L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      return margin;
   }

   public String getLink() {
      long startTime = System.currentTimeMillis();
      String link = this.link;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587296L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
      return link;
   }

   public void setTimestamp(long timestamp) {
      long startTime = System.currentTimeMillis();
      timestamp2 = timestamp;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1702444587297L) {
         System.out.println(elapsed
                 + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
   }
}
