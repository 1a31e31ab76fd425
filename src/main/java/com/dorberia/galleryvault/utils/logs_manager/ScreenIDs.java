/*
 * Maps screen names to numeric IDs. getPair finds a constant by its name, ignoring case, and
 * returns DEFAULT (-1) when none matches.
 */
package com.dorberia.galleryvault.utils.logs_manager;

public enum ScreenIDs {
    DEFAULT(-1),
    Splash(0),
    Onboarding_1(1),
    Onboarding_2(2),
    Onboarding_3(3),
    Onboarding_4(4),
    Calculator_Lock_PIN(5),
    Create_New_PIN(6),
    Confirm_New_PIN(7),
    Get_Email(8),
    Verify_Email(9),
    Enter_PIN(10),
    Home_Screen(11),
    Private_Files(12),
    Images_Folder(13),
    Videos_Folder(14),
    Voice_Notes_Folder(15),
    Documents_Folder(16),
    Private_Folder(17),
    Preview_Media(18),
    Private_Browser(19),
    Settings(20),
    Trash_Bin(21),
    Wallpaper_Listing_Screen(22),
    Wallpaper_Preview(23),
    Private_Notes_Listing(25),
    Create_Private_Notes(26),
    Subscription(27),
    Settings_IconDisguise(28),
    Settings_ShareToApp(29),
    Settings_ShakeToClose(30),
    Settings_BreakInAlert(31),
    Settings_PrivateCamera(32),
    Private_Cloud(33),
    Cloud_Sync(37),
    Cloud_Subscription(38),
    LanguageScreen(39),
    Settings_ScreenOffAction(40),
    Settings_Biometric(41),
    Forgot_PIN_Enter_Code(42),
    Settings_BreakInAlert_Listing(43),
    Settings_PrivateCamera_Listing(44),
    Private_Camera_Preview_Image(46),
    Settings_RandomPIN(47),
    Settings_FolderLock(48),
    Settings_Change_PIN(49),
    /**
     * IDs from here on repeat earlier ones (3, 9, 14, 27, 28 are shared with Onboarding_3,
     * Verify_Email, Videos_Folder, Subscription, Settings_IconDisguise), so an ID alone cannot
     * name one constant.
     */
    PROFILE_SCREEN(3),
    ALBUM_SCREEN(9),
    ExitDialog(14),
    CloudSync(27),
    PrivateCloudSync(28);

    public final int id;

    ScreenIDs(int id) {
        this.id = id;
    }

    public int getID() {
        return id;
    }

    /**
     * Matching uses the constant's name, for example "home_screen" returns Home_Screen with id 11,
     * and null or an unknown name gives DEFAULT.
     */
    public static ScreenIDs getPair(String screenName) {
        for (ScreenIDs screenID : ScreenIDs.values()) {
            if (screenID.name().equalsIgnoreCase(screenName)) {
                return screenID;
            }
        }
        return ScreenIDs.DEFAULT;
    }
}
