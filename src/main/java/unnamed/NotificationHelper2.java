/*
 * Builds and posts app notifications through one shared instance that holds the system
 * NotificationManager. On Android O and later, channels are created, or deleted and recreated,
 * before posting; their sound, lights and vibration depend on whether the caller is the main
 * process or a raw sound file was requested. showNotification fills the title and content
 * templates, then posts either a standard notification or, for styles 1 and 2, a RemoteViews
 * layout. For that layout, NotificationImageTask loads the image on the main thread and
 * ImageLoadListener posts the notification later. Text in the custom layout is recolored when the
 * system's default notification text is not dark.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

public class NotificationHelper2 {

    /**
     * Keys compared against the caller's sound file name in getSoundUri; each is decoded once in
     * the constructor.
     */
    private final String SOUND_KEY_IPHONE; // 普通的苹果铃声
    private final String SOUND_KEY_GOLD; // 金币的声音

    // 计算文本颜色的时候，只有0~valueMax之间的文字颜色被认为是深色
    private static final float valueMax = 180;

    /**
     * PRIORITY_MID is passed straight to Notification.Builder.setPriority, where the platform
     * reads the raw value 2 as PRIORITY_MAX.
     */
    private final int PRIORITY_LOW = 1;
    private final int PRIORITY_MID = 2;
    private final int PRIORITY_HIGH = 3;

    // 计算颜色
    private boolean isSimilarColor(int color1, int color2) {
        // 为两个颜色都加上透明度，防止透明度被计算
        color1 |= 0xFF000000;
        // Both colors are forced opaque before the channels are compared, so any alpha in the
        // inputs has no effect.
        color2 |= 0xFF000000;

        int r = Color.red(color1) - Color.red(color2);
        int g = Color.green(color1) - Color.green(color2);
        int b = Color.blue(color1) - Color.blue(color2);
        // Euclidean distance in RGB. Black against white gives sqrt(3 * 255^2) ≈ 441.7, so they
        // are not similar. Black against (100,100,100) gives sqrt(30000) ≈ 173.2, which is below
        // valueMax 180, so they are similar. The squared sum peaks at 195075, well inside int
        // range.
        double deltaE = Math.sqrt((double) (r * r + g * g + b * b));
        return deltaE < valueMax;
    }

    // 标题和提示文本
    private final String APP_NAME_PLACEHOLDER; // app名称的占位符
    private final String TAG_PLACEHOLDER; // tag的占位符

    // 通知管理
    private final NotificationManager notificationManager;

    // 单例
    private static volatile NotificationHelper2 instance;

    /**
     * The constructor only decodes the string constants and looks up the NotificationManager; the
     * Context itself is not kept.
     */
    private NotificationHelper2(Context context) {
        SOUND_KEY_IPHONE = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
        SOUND_KEY_GOLD = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

        APP_NAME_PLACEHOLDER = StringDecoder.decode(new byte[] {}, new byte[] {});
        TAG_PLACEHOLDER = StringDecoder.decode(new byte[] {}, new byte[] {});

        notificationManager = (NotificationManager)
            context.getSystemService(
                StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
    }

    // 获取单例
    public static NotificationHelper2 getInstance(Context context) {
        // Double-checked locking on the volatile field creates at most one instance. Only the
        // Context from the first call is used to look up the NotificationManager; contexts passed
        // later are ignored.
        if (instance == null) {
            synchronized (NotificationHelper2.class) {
                if (instance == null) {
                    instance = new NotificationHelper2(context);
                }
            }
        }
        return instance;
    }

    // 配置渠道的声音、震动和灯光
    private void configureChannel(boolean mainProcess, NotificationChannel channel) {
        // Below O there are no channels, so nothing is configured.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // mainProcess true yields a silent channel with lights and vibration off. false uses
            // the default notification sound with lights and vibration on. Either way the
            // vibration pattern is an empty array.
            if (mainProcess) {
                // 关闭通知声音，取消通知震动
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[] {}); // 不要多余的震动
            } else {
                // 设置默认通知声音
                AudioAttributes audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT;
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, audioAttributes);

                channel.setVibrationPattern(new long[] {}); // 不要多余的震动
            }
            channel.enableLights(!mainProcess);
            channel.enableVibration(!mainProcess);
        }
    }

    // 获取声音的文件资源
    private Uri getSoundUri(Context context, String rawSoundFileName) {
        // Returns null unless the name equals one of the two sound keys; the name must be non-null
        // because equals is called on it. The URI joins a decoded prefix, the package name, a
        // decoded separator and the raw resource id.
        Uri uri = null;
        if (rawSoundFileName.equals(SOUND_KEY_IPHONE)) {
            uri =
                Uri.parse(
                    StringDecoder.decode(
                            new byte[] {},
                            new byte[] {})
                        + context.getPackageName()
                        + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}) + R.raw.notify_iphone);
        } else if (rawSoundFileName.equals(SOUND_KEY_GOLD)) {
            uri =
                Uri.parse(
                    StringDecoder.decode(
                            new byte[] {},
                            new byte[] {})
                        + context.getPackageName()
                        + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}) + R.raw.notify_gold);
        }
        return uri;
    }

    // 创建渠道
    public void createChannel(NotificationChannelInfo channelInfo) {
        // Passes mainProcess true, so a channel made here is silent; an existing channel with the
        // same id is replaced.
        recreateChannel(channelInfo, true, false);
    }

    // 重新创建
    public void recreateChannel(
        NotificationChannelInfo channelInfo, boolean mainProcess, boolean screenState) {
        // Does nothing below O, or when the NotificationManager lookup returned null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            NotificationChannel newChannel;
            String channelId = channelInfo.channelId;
            String channelName = channelInfo.channelName;
            // An app cannot change a channel's sound or vibration once the channel exists. An
            // existing channel is therefore deleted first, and a new one with the same id and name
            // and IMPORTANCE_HIGH is created. Both branches configure it identically.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                // 如果不包含渠道就创建一个新的
                newChannel =
                    new NotificationChannel(
                        channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                configureChannel(mainProcess, newChannel);
                notificationManager.createNotificationChannel(newChannel);
            } else {
                // 如果包含就删除渠道重新创建
                notificationManager.deleteNotificationChannel(channelId);

                newChannel =
                    new NotificationChannel(
                        channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                configureChannel(mainProcess, newChannel);
                notificationManager.createNotificationChannel(newChannel);
            }
        }
    }

    // 创建通知所需的builder
    private Notification.Builder createBaseBuilder(
        Context context, PendingIntent pendingIntent, Uri soundUri) {
        int smallIconRes;
        // 分机型设置小图标
        if (DeviceInfo2.isUnsafeDevice()) {
            smallIconRes = R.drawable.business_app_icon_small;
        } else {
            smallIconRes = R.drawable.business_app_icon_small_white;
        }
        // Shared by both notification paths: the notification is cancelled on tap, shows its
        // timestamp and opens pendingIntent. soundUri may be null and serves as the pre-O sound.
        Notification.Builder builder =
            new Notification.Builder(context)
                .setSmallIcon(smallIconRes)
                .setSound(soundUri)
                .setPriority(PRIORITY_MID)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // VISIBILITY_PRIVATE hides the notification's content on a secure lock screen.
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }

        return builder;
    }

    // 通知栏样式1和2使用
    // 判断文字是否需要染色，就是系统默认文字颜色是否不是深色
    private boolean shouldTintText(Context context) {
        // Text within distance 180 of black counts as dark and is left alone; any other color
        // returns true. White text (≈441.7) returns true. A 0 from findTextColor becomes opaque
        // black after forcing alpha, so it returns false.
        int currentTextColor = getDefaultTextColor(context);
        if (!isSimilarColor(Color.BLACK, currentTextColor)) {
            return true;
        }
        return false;
    }

    // 通知栏样式1和2使用
    /**
     * 通知栏自定义样式
     *
     * @param context 上下文对象
     * @param style 通知样式
     */
    private void showCustomNotification(
        Context context,
        NotificationChannelInfo channelInfo,
        int id,
        PendingIntent pendingIntent,
        String title,
        String content,
        int style,
        String imageUrl,
        Uri soundUri) {
        // imageId stays 0 for styles other than 1 and 2, and later that means no image is loaded.
        int imageId = 0;
        RemoteViews views =
            new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        views.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        views.setTextViewText(R.id.tv_content, Html.fromHtml(content));

        // Style 1 shows the right image view and style 2 the left; any other value hides both.
        switch (style) {
            case 1:
                imageId = R.id.iv_right;
                views.setViewVisibility(R.id.iv_left, View.GONE);
                views.setViewVisibility(imageId, View.VISIBLE);
                break;
            case 2:
                imageId = R.id.iv_left;
                views.setViewVisibility(imageId, View.VISIBLE);
                views.setViewVisibility(R.id.iv_right, View.GONE);
                break;
            default:
                views.setViewVisibility(R.id.iv_left, View.GONE);
                views.setViewVisibility(R.id.iv_right, View.GONE);
                break;
        }

        // 文本染色防止背景下显示不清楚
        try {
            // Any exception from probing the default color or reading the color resources is
            // printed, and the layout keeps its own colors.
            if (shouldTintText(context)) {
                views.setTextColor(R.id.tv_title,
                    context.getResources().getColor(R.color.custom_notification_title_color));
                views.setTextColor(R.id.tv_content,
                    context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Notification.Builder builder = createBaseBuilder(context, pendingIntent, soundUri);
        // setContent makes the RemoteViews the collapsed layout of the notification.
        builder.setContent(views);

        NotificationManager manager = (NotificationManager)
            context.getSystemService(
                StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        // On O and later this creates the channel and sets its id on the builder, which needs a
        // non-null manager.
        setupChannel(channelInfo, soundUri, builder, manager);
        Notification notification = builder.build();

        // These flags replace whatever the builder set: the notification becomes ongoing, so it
        // cannot be swiped away, yet it is still cancelled on tap.
        notification.flags =
            Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT; // 禁止滑动删除
        // With no image slot or no URL, the notification is posted at once.
        if (imageId == 0 || TextUtils.isEmpty(imageUrl)) {
            // 不加载图片，直接展示
            if (manager != null) {
                int notificationId = id;
                manager.notify(notificationId, notification);
                PushAutoTrackHelper.onNotify(manager, notificationId, notification);
            }
            return;
        }

        // With an image, posting is deferred. The task runs on the main thread and starts a Glide
        // load, and ImageLoadListener posts the notification whether the load succeeds or fails.
        NotificationImageTask task =
            new NotificationImageTask(this, context, imageUrl, manager,
                id, notification, views, imageId);
        MainThreadExecutor.post(task);
    }

    /**
     * Breadth-first walk of the view tree that uses the list as a queue: child groups are appended
     * and TextViews are inspected. Returns the color of the last TextView visited whose color is
     * not -1 (opaque white), or 0 when none qualifies.
     */
    private int findTextColor(ViewGroup viewGroup) {
        int textColor = 0;
        LinkedList<ViewGroup> viewGroups = new LinkedList<>();
        viewGroups.add(viewGroup);
        while (viewGroups.size() > 0) {
            viewGroup = viewGroups.getFirst();
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if (viewGroup.getChildAt(i) instanceof ViewGroup) {
                    viewGroups.add((ViewGroup) viewGroup.getChildAt(i));
                } else if (viewGroup.getChildAt(i) instanceof TextView) {
                    if (((TextView) viewGroup.getChildAt(i)).getCurrentTextColor() != -1) {
                        textColor = ((TextView) viewGroup.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }
            // Drops the group just processed; remove(Object) removes the first equal element,
            // which is the head.
            viewGroups.remove(viewGroup);
        }
        return textColor;
    }

    private int getDefaultTextColor(Context context) {
        // An empty notification is built only to obtain the platform's default content layout. On
        // N and later createContentView supplies it; earlier versions read the contentView field.
        Notification.Builder builder = new Notification.Builder(context);
        Notification build = builder.build();
        RemoteViews contentView = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            ? builder.createContentView() : build.contentView;
        ViewGroup group =
            (ViewGroup) LayoutInflater.from(context).inflate(contentView.getLayoutId(), null,
                false);
        int textColor = -1;
        // android.R.id.title is preferred; without it, the breadth-first search chooses a TextView
        // color. The inflated layout is never attached to a window.
        if (group.findViewById(android.R.id.title) != null) {
            textColor = ((TextView) group.findViewById(android.R.id.title)).getCurrentTextColor();
        } else {
            textColor = findTextColor(group);
        }
        return textColor;
    }

    // 设置渠道的声音
    private void setChannelSound(Uri soundUri, NotificationChannel notificationChannel) {
        // A null URI leaves the channel's default sound in place.
        if (soundUri == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The sound is tagged as a notification sonification.
            notificationChannel.setSound(
                soundUri,
                new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build());
        }
    }

    // 设置渠道
    private void setupChannel(
        NotificationChannelInfo channelInfo, Uri soundUri, Notification.Builder builder,
        NotificationManager manager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = channelInfo.channelId;
            String channelName = channelInfo.channelName;
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // A new channel object is built on every call. When the id already exists,
            // createNotificationChannel keeps that channel's sound, so soundUri only takes effect
            // the first time an id is created.
            NotificationChannel channel = new NotificationChannel(
                channelId, channelName, importance);

            setChannelSound(soundUri, channel);

            manager.createNotificationChannel(channel);

            // On O and later the builder must carry a channel id, or the notification is not
            // shown.
            builder.setChannelId(channelInfo.channelId);
        }
    }

    // 展示通知（指定渠道）
    public void notifyWithChannel(
        int id,
        NotificationChannelInfo channelInfo,
        Notification.Builder builder,
        boolean mainProcess,
        boolean screenActive) {
        // Delegates with a null tag, so the notification is identified by id alone.
        notifyWithTag(null, id, channelInfo, builder, mainProcess, screenActive);
    }

    /**
     * 显示通知栏消息（兼容高低版本）<br>
     *
     * @param context 用于获取系统 Service，简化调用，不必当前环境类型
     * @param channelInfo 渠道信息
     * @param id notification Id
     * @param pendingIntent 此通知触发的PendingIntent
     * @param title 通知标题
     * @param content 通知内容简介
     * @param appNamePlaceholder 带占位符的通知标题
     * @param tag 带占位符的通知内容
     * @param style 通知栏样式
     * @param imgUrl 通知栏图片的链接
     * @param soundFileName 通知栏声音的文件名称
     */
    public void showNotification(
        Context context,
        NotificationChannelInfo channelInfo,
        int id,
        PendingIntent pendingIntent,
        String title,
        String content,
        String appNamePlaceholder,
        String tag,
        int style,
        String imgUrl,
        String soundFileName) {
        // 从rawSoundFileName获取到的本地文件
        Uri soundUri = getSoundUri(context, soundFileName);

        // 拼接文本内容
        if (!TextUtils.isEmpty(appNamePlaceholder) && !TextUtils.isEmpty(tag)) {
            // 先设置机器的app名称
            String finalAppName = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
            // The templates are filled only when both are non-empty. finalAppName starts as a
            // decoded default and is replaced by the stored brand name when one is stored.
            String brandName = SettingsStore.getInstance().getStoredStringOrNull();
            if (!TextUtils.isEmpty(brandName)) {
                finalAppName = brandName;
            }

            // 先设置机器的tag
            String finalTag = StringDecoder.decode(
                new byte[] {},
                new byte[] {});

            // 替换占位符
            if (appNamePlaceholder.contains(APP_NAME_PLACEHOLDER)) {
                // Each placeholder is replaced wherever it occurs, first the app name and then the
                // tag. The same two replacements are applied to the content template below.
                appNamePlaceholder =
                    appNamePlaceholder.replace(APP_NAME_PLACEHOLDER, finalAppName);
            }
            // 替换tag的占位符
            if (appNamePlaceholder.contains(TAG_PLACEHOLDER)) {
                appNamePlaceholder = appNamePlaceholder.replace(TAG_PLACEHOLDER, finalTag);
            }
            // The filled appNamePlaceholder replaces title, and the filled tag replaces content.
            title = appNamePlaceholder;

            if (tag.contains(APP_NAME_PLACEHOLDER)) {
                tag = tag.replace(APP_NAME_PLACEHOLDER, finalAppName);
            }
            if (tag.contains(TAG_PLACEHOLDER)) {
                tag = tag.replace(TAG_PLACEHOLDER, finalTag);
            }
            content = tag;

            // 几种特定的通知栏样式
            if (style == 1 || style == 2) {
                // Custom styles 1 and 2 are reached only when both templates were filled;
                // otherwise the standard layout below is used even for those styles.
                showCustomNotification(context, channelInfo, id, pendingIntent, title, content,
                    style, imgUrl, soundUri);
                return;
            }
        }

        // Standard path: title and content are rendered as HTML in the stock layout.
        Notification.Builder builder = createBaseBuilder(context, pendingIntent, soundUri);
        builder.setContentTitle(Html.fromHtml(title));
        builder.setContentText(Html.fromHtml(content));

        // Every style except 3 shows the app icon as the large icon.
        if (style != 3) {
            Bitmap bitmap =
                BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon);
            builder.setLargeIcon(bitmap);
        }

        NotificationManager manager = (NotificationManager)
            context.getSystemService(
                StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        setupChannel(channelInfo, soundUri, builder, manager);
        Notification notification = builder.build();

        // Connection type 5 makes the notification ongoing; otherwise it is only auto-cancelled.
        // Both assignments overwrite the flags the builder set.
        if (DeviceInfo2.getConnectionType() == 5) {
            // 禁止滑动删除
            notification.flags =
                Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }
        // Requires a non-null manager; PushAutoTrackHelper.onNotify is then given the same
        // manager, id and notification.
        manager.notify(id, notification);
        PushAutoTrackHelper.onNotify(manager, id, notification);
    }

    // 取消通知
    public void cancelAll() {
        // Both cancel methods do nothing when the manager lookup failed in the constructor.
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    public void cancel(String tag, int notificationId) {
        if (notificationManager != null) {
            // A null tag matches notifications posted without a tag, such as those from
            // notifyWithChannel.
            notificationManager.cancel(tag, notificationId);
        }
    }

    // 展示通知 自定义tag
    public void notifyWithTag(
        String tag,
        int id,
        NotificationChannelInfo channelInfo,
        Notification.Builder builder,
        boolean mainProcess,
        boolean screenActive) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later every call deletes and recreates the channel with the mainProcess
            // sound choice, then points the builder at it; screenActive is passed on as
            // screenState.
            recreateChannel(channelInfo, mainProcess, screenActive);

            // 重新创建新的渠道标识。
            builder.setChannelId(channelInfo.channelId);
        }
        Notification notification = builder.build();
        // The tag and id together identify the notification for a later cancel(tag, id).
        notificationManager.notify(tag, id, notification);
        PushAutoTrackHelper.onNotify(notificationManager, tag, id, notification);
    }
}
