/*
 * Supplies every interface phrase in one of four languages chosen by the static languageIndex.
 * Each phrase is a four-entry array and its getter does a single lookup, so all getters switch
 * together when the index changes. getUpdate alone also checks AppSettings.screenWidth to choose
 * between a full and a short form. Phrases meant to be joined around nicks or group names carry
 * their own spaces, or none, as their comments note, and cleanup touches only the index.
 */
package bpot.ui;

/**
 * Static table of interface strings. Each array holds one phrase per language, in the order given
 * by the index comment above. A new language must go at the same position in every array, and a
 * new phrase needs its entries in that same order, or the getters return text in the wrong
 * language.
 */
public final class LanguageStrings {

    // 0: English, 1: Vietnamese without diacritics, 2: precomposed diacritics, 3: combining diacritics
    public static int languageIndex = 2;
    /**
     * Index 3 entries are written as base letters followed by combining marks, so they are longer
     * in chars than the index 2 forms even when they look the same on screen.
     */
    private static final String[] labelLanguageSelection = {"Language selection", "Chon ngon ngu",
        "Ch\u1ecdn ng\u00f4n ng\u1eef", "Cho\u0323n ng\u00f4n ng\u01b0\u0303"};
    /**
     * Language names are translated like any other phrase: getEnglish returns "English" at index 0
     * but unaccented Vietnamese wording at index 1, so a list of languages built from these
     * getters appears in the current language.
     */
    private static final String[] labelEnglish = {"English", "Tieng Anh",
        "Ti\u1ebfng Anh", "Ti\u00ea\u0301ng Anh"};
    /**
     * As in every array here, the index 1 entry is plain ASCII with no escapes, while indexes 2
     * and 3 spell the same words with accents.
     */
    private static final String[] labelVietnameseUnsigned = {"Vietnamese unsigned", "Tieng Viet khong dau",
        "Ti\u1ebfng Vi\u1ec7t kh\u00f4ng d\u1ea5u", "Ti\u00ea\u0301ng Vi\u00ea\u0323t kh\u00f4ng d\u00e2\u0301u"};
    /**
     * At index 1 this name and labelVietnameseUnsigned differ only in wording, since that language
     * has no accents to show the difference.
     */
    private static final String[] labelVietnamese =  {"Vietnamese", "Tieng Viet co dau",
        "Ti\u1ebfng Vi\u1ec7t c\u00f3 d\u1ea5u", "Ti\u00ea\u0301ng Vi\u00ea\u0323t co\u0301 d\u00e2\u0301u"};
    /**
     * getOk supplies the label of the OK command that InputField adds to its text editor, read
     * when that editor is built.
     */
    private static final String[] labelOk =  {"OK", "Dong y", "\u0110\u1ed3ng \u00fd", "\u0110\u00f4\u0300ng y\u0301"};
    private static final String[] labelYes =  {"Yes", "Co", "C\u00f3", "Co\u0301"};
    /**
     * In index 3 only tone marks are separate combining chars, while letters with a circumflex,
     * breve or horn and the crossed d stay precomposed, so a toneless word like this one is the
     * same in indexes 2 and 3.
     */
    private static final String[] labelNo =  {"No", "Khong", "Kh\u00f4ng", "Kh\u00f4ng"};
    /**
     * getBack gives the label of the BACK command on InputField's text editor.
     */
    private static final String[] labelBack =  {"Back", "Tro lai", "Tr\u1edf l\u1ea1i", "Tr\u01a1\u0309 la\u0323i"};
    private static final String[] labelClose =  {"Close", "Dong", "\u0110\u00f3ng", "\u0110o\u0301ng"};
    /**
     * getUpdate returns this only when AppSettings.screenWidth is above 200; in English it matches
     * the short form, so only the Vietnamese entries get shorter.
     */
    private static final String[] labelUpdate =  {"Update", "Cap nhat", "C\u1eadp nh\u1eadt", "C\u00e2\u0323p nh\u00e2\u0323t"};
    /**
     * These are the abbreviated forms that update() returns when the screen is 200 pixels wide or
     * narrower.
     */
    private static final String[] labelUpdateShort =  {"Update", "C.nhat", "C.nh\u1eadt", "C.nh\u00e2\u0323t"};
    /**
     * Index 2 spells the accented a as one precomposed char and index 3 as a plain a plus U+0301,
     * so index 3 is one char longer: 6 against 5.
     */
    private static final String[] labelExit =  {"Exit", "Thoat", "Tho\u00e1t", "Thoa\u0301t"};
    private static final String[] labelRegistration =  {"Registration", "Dang ki", "\u0110\u0103ng k\u00ed", "\u0110\u0103ng ki\u0301"};
    private static final String[] labelLogin =  {"Login", "Dang nhap", "\u0110\u0103ng nh\u1eadp",
        "\u0110\u0103ng nh\u00e2\u0323p"};
    /**
     * Every entry ends with a space, so text appended after it needs no separator; trimming that
     * space would run the two words together.
     */
    private static final String[] labelLoginWith =  {"Login with ", "Dang nhap voi ", "\u0110\u0103ng nh\u1eadp v\u1edbi ",
        "\u0110\u0103ng nh\u00e2\u0323p v\u01a1\u0301i "};
    /**
     * The entry is the same in all four positions, but all four are still needed so that every
     * index resolves.
     */
    private static final String[] labelNick =  {"Nick", "Nick", "Nick", "Nick"};
    private static final String[] labelPassword =  {"Password", "Mat khau", "M\u1eadt kh\u1ea9u", "M\u00e2\u0323t kh\u00e2\u0309u"};
    private static final String[] labelStatus =  {"Status", "Trang thai", "Tr\u1ea1ng th\u00e1i", "Tra\u0323ng tha\u0301i"};
    private static final String[] labelStatusString =  {"Status string", "Thong diep",
        "Th\u00f4ng \u0111i\u1ec7p", "Th\u00f4ng \u0111i\u00ea\u0323p"};
    private static final String[] labelAvailable =  {"Available", "Hien thi", "Hi\u1ec3n th\u1ecb", "Hi\u00ea\u0309n thi\u0323"};
    private static final String[] labelInvisible =  {"Invisible", "An danh", "\u1ea8n danh", "\u00c2\u0309n danh"};
    private static final String[] labelAddContact =  {"Add a contact", "Them ban", "Th\u00eam b\u1ea1n", "Th\u00eam ba\u0323n"};
    private static final String[] labelAddNick =  {"Add nick", "Them nick nay", "Th\u00eam nick n\u00e0y", "Th\u00eam nick na\u0300y"};
    /**
     * The brackets after the name are Java's alternate array syntax and give the same String[]
     * type as the other fields.
     */
    private static final String messagePendingRequest [] =
            {"Pending her or his response to your request", "Da gui loi moi ket ban",
        "\u0110\u00e3 g\u1eedi l\u1eddi m\u1eddi k\u1ebft b\u1ea1n",
        "\u0110a\u0303 g\u01b0\u0309i l\u01a1\u0300i m\u01a1\u0300i k\u00ea\u0301t ba\u0323n"};
    private static final String[] labelToNewGroup =  {"To new group", "Vao nhom moi",
        "V\u00e0o nh\u00f3m m\u1edbi", "Va\u0300o nho\u0301m m\u01a1\u0301i"};
    /**
     * Each entry ends in " : " so a nick can be appended directly.
     */
    private static final String[] labelMoveNick =  {"Move nick : ", "Chuyen nick : ", "Chuy\u1ec3n nick : ", "Chuy\u00ea\u0309n nick : "};
    private static final String[] labelOrAlreadyExists =  {"Or already exists", "Hoac da co",
        "Ho\u1eb7c \u0111\u00e3 c\u00f3", "Ho\u0103\u0323c \u0111a\u0303 co\u0301"};
    private static final String[] messageAccountTaken =  {"Account you're entered is already taken",
        "Tai khoan da co nguoi su dung", "T\u00e0i kho\u1ea3n \u0111\u00e3 c\u00f3 ng\u01b0\u1eddi s\u1eed d\u1ee5ng",
        "Ta\u0300i khoa\u0309n \u0111a\u0303 co\u0301 ng\u01b0\u01a1\u0300i s\u01b0\u0309 du\u0323ng"};
    private static final String[] messageNickAlreadyAdded =  {"This nick already added",
        "Nick da co san", "Nick \u0111\u00e3 c\u00f3 s\u1eb5n", "Nick \u0111a\u0303 co\u0301 s\u0103\u0303n"};
    /**
     * Indexes 1 to 3 keep the English word Group, as messageNickAlreadyAdded keeps Nick.
     */
    private static final String[] messageGroupAlreadyExists =  {"This group already exist",
        "Group da co san", "Group \u0111\u00e3 c\u00f3 s\u1eb5n", "Group \u0111a\u0303 co\u0301 s\u0103\u0303n"};
    private static final String[] labelInviteContacts =  {"Invite a contacts", "Moi ban",
        "M\u1eddi b\u1ea1n", "M\u01a1\u0300i ba\u0323n"};
    private static final String[] messageNoFriend =  {"You haven no friend, please move to the dating list",
        "Chua co ban be, vui long chuyen sang danh sach ket ban",
        "Ch\u01b0a c\u00f3 b\u1ea1n b\u00e8, vui l\u00f2ng chuy\u1ec3n sang danh s\u00e1ch k\u1ebft b\u1ea1n",
        "Ch\u01b0a co\u0301 ba\u0323n be\u0300, vui lo\u0300ng chuy\u00ea\u0309n sang danh sa\u0301ch k\u00ea\u0301t ba\u0323n"};
    private static final String[] labelToGroup =  {"To group", "Vao nhom", "V\u00e0o nh\u00f3m", "Va\u0300o nho\u0301m"};
    private static final String[] labelEmoticon =  {"Emoticon", "Bieu tuong vui", "Bi\u1ec3u t\u01b0\u1ee3ng vui",
        "Bi\u00ea\u0309u t\u01b0\u01a1\u0323ng vui"};
    private static final String[] labelShowHideAvatar =  {"Show/Hide avatar", "Bat/Tat avatar",
        "B\u1eadt/T\u1eaft avatar", "B\u00e2\u0323t/T\u0103\u0301t avatar"};
    /**
     * Its English entry equals labelToGroup's while the Vietnamese entries use other words, so
     * getJoinGroup and getToGroup return the same text only at index 0.
     */
    private static final String[] labelJoinGroup =  {"To group", "Thanh nhom", "Th\u00e0nh nh\u00f3m", "Tha\u0300nh nho\u0301m"};
    private static final String[] labelChangeName =  {"Change name", "Doi ten", "\u0110\u1ed5i t\u00ean", "\u0110\u00f4\u0309i t\u00ean"};
    /**
     * Indexes 1 to 3 equal labelAddContact's entries; only the English one differs.
     */
    private static final String[] labelAddFriend =  {"Add friend", "Them ban", "Th\u00eam b\u1ea1n", "Th\u00eam ba\u0323n"};
    /**
     * From here to labelGender the array fields are not final; the shown code never reassigns
     * them, and cleanup would not restore them.
     */
    private static String[] labelInformation =  {"Information", "Thong tin", "Th\u00f4ng tin", "Th\u00f4ng tin"};
    private static String[] labelAbout =  {"About", "Gioi thieu", "Gi\u1edbi thi\u1ec7u", "Gi\u01a1\u0301i thi\u00ea\u0323u"};
    private static String[] labelFullName =  {"Full name", "Ho ten", "H\u1ecd t\u00ean", "Ho\u0323 t\u00ean"};
    private static String[] labelKeypressSpeed =  {"Keypress speed", "Toc do go phim",
        "T\u1ed1c \u0111\u1ed9 g\u00f5 ph\u00edm", "T\u00f4\u0301c \u0111\u00f4\u0323 go\u0303 phi\u0301m"};
    /**
     * Indexes 2 and 3 are identical here because the word has no tone mark.
     */
    private static String[] labelBirthday =  {"Birthday", "Nam sinh", "N\u0103m sinh", "N\u0103m sinh"};
    private static String[] messageConnectFail =  {"Connect fail", "Ket noi that bai",
        "K\u1ebft n\u1ed1i th\u1ea5t b\u1ea1i", "K\u00ea\u0301t n\u00f4\u0301i th\u00e2\u0301t ba\u0323i"};
    /**
     * Indexes 1 to 3 keep the English word Server, so only the rest of the sentence changes with
     * the language.
     */
    private static String[] messageServerDisconnected =  {"Server is disconected",
        "Server bi ngat ket noi", "Server b\u1ecb ng\u1eaft k\u1ebft n\u1ed1i",
        "Server bi\u0323 ng\u0103\u0301t k\u00ea\u0301t n\u00f4\u0301i"};
    private static String[] messageCheckingConnection =  {"Checking connection ...",
        "Dang kiem tra ket noi ...", "\u0110ang ki\u1ec3m tra k\u1ebft n\u1ed1i",
        "\u0110ang ki\u00ea\u0309m tra k\u00ea\u0301t n\u00f4\u0301i"};
    private static String[] messageGettingFriendList =  {"Getting friend list....",
        "Dang lay danh sach ban be", "\u0110ang l\u1ea5y danh s\u00e1ch b\u1ea1n b\u00e8",
        "\u0110ang l\u00e2\u0301y danh sa\u0301ch ba\u0323n be\u0300"};
    /**
     * Also declared with brackets after the name; the type is still String[].
     */
    private static String messagePleaseExitAndWait [] =
            {"Please exit IMA and wait to take your account information from SMS",
        "Ban hay tat ung dung va cho tin nhan toi de lay thong tin tai khoan",
        "B\u1ea1n h\u00e3y t\u1eaft \u1ee9ng d\u1ee5ng v\u00e0 ch\u1edd tin nh\u1eafn t\u1edbi \u0111\u1ec3 l\u1ea5y th\u00f4ng tin t\u00e0i kho\u1ea3n",
        "Ba\u0323n ha\u0303y t\u0103\u0301t \u01b0\u0301ng du\u0323ng va\u0300 ch\u01a1\u0300 tin nh\u0103\u0301n t\u01a1\u0301i \u0111\u00ea\u0309 l\u00e2\u0301y th\u00f4ng tin ta\u0300i khoa\u0309n"};
    private static String[] labelGender =  {"Gender", "Gioi tinh", "Gi\u1edbi t\u00ednh", "Gi\u01a1\u0301i ti\u0301nh"};
    private static final String[] labelSelect = {"Select", "Chon", "Ch\u1ecdn", "Cho\u0323n"};
    /**
     * InputField reads getDelete once, in its constructor, for its soft key, so a field made
     * before a language change keeps the earlier label.
     */
    private static final String[] labelDelete = {"Delete", "Xoa", "X\u00f3a", "Xo\u0301a"};
    private static final String[] messageCheckingNick = {"Checking nick ...", "Kiem tra nick ...",
        "Ki\u1ec3m tra nick ...", "Ki\u00ea\u0309m tra nick..."};
    private static final String[] messageDeleted = {"Deleted", "Da xoa", "\u0110\u00e3 x\u00f3a", "\u0110a\u0303 xo\u0301a"};
    /**
     * The English text is the same as the exit confirmation's, while the other languages name the
     * action, so the two arrays cannot be merged.
     */
    private static final String[] messageAreYouSure = {"Are you sure ?", "Ban co muon xoa ?",
        "B\u1ea1n c\u00f3 mu\u1ed1n x\u00f3a ?", "Ba\u0323n co\u0301 mu\u00f4\u0301n xo\u0301a ?"};
    private static final String[] messageEnterGroupName = {"Please enter the group name",
        "Vui long nhap ten nhom", "Vui l\u00f2ng nh\u1eadp t\u00ean nh\u00f3m",
        "Vui lo\u0300ng nh\u00e2\u0323p t\u00ean nho\u0301m"};
    private static final String[] messageOnlyDeleteEmptyGroup = {"You can only delete empty group",
        "Ban chi co the xoa nhom khong co thanh vien",
        "B\u1ea1n ch\u1ec9 c\u00f3 th\u1ec3 x\u00f3a nh\u00f3m kh\u00f4ng c\u00f3 th\u00e0nh vi\u00ean",
        "Ba\u0323n chi\u0309 co\u0301 th\u00ea\u0309 xo\u0301a nho\u0301m kh\u00f4ng co\u0301 tha\u0300nh vi\u00ean"};
    /**
     * getFunction always returns this full form; unlike getUpdate, nothing here picks the short
     * counterpart by screen width.
     */
    private static final String[] labelFunction = {"Function", "Chuc nang", "Ch\u1ee9c n\u0103ng", "Ch\u01b0\u0301c n\u0103ng"};
    /**
     * This is the abbreviated counterpart of the function label.
     */
    private static final String[] labelFunctionShort = {"Funct", "C.nang", "C.n\u0103ng", "C.n\u0103ng"};
    /**
     * The words nick and offline stay English in every entry.
     */
    private static final String[] labelShowHideOffline = {"Show/Hide offline", "An/Hien nick offline",
        "\u1ea8n/Hi\u1ec7n nick offline", "\u00c2\u0309n/Hi\u00ea\u0323n nick offline"};
    private static final String[] labelConference = {"Conference", "Chat nhom", "Chat nh\u00f3m", "Cha\u0301t nho\u0301m"};
    private static final String[] labelChatToGroup = {"Chat to group", "Nhan tin toi nhom",
        "Nh\u1eafn tin t\u1edbi nh\u00f3m", "Nh\u0103\u0301n tin t\u01a1\u0301i nho\u0301m"};
    private static final String[] labelChatToAll =  {"Chat to all", "Nhan tin toi tat ca",
        "Nh\u1eafn tin t\u1edbi t\u1ea5t c\u1ea3", "Nh\u0103\u0301n tin t\u01a1\u0301i t\u00e2\u0301t ca\u0309"};
    private static final String[] labelAll =  {"All", "Tat ca", "T\u1ea5t c\u1ea3", "T\u00e2\u0301t ca\u0309"};
    private static final String[] labelChangeGroup = {"Change group", "Doi nhom", "\u0110\u1ed5i nh\u00f3m", "\u0110\u00f4\u0309i nho\u0301m"};
    private static final String[] labelCreateGroup =  {"Create group", "Tao nhom", "T\u1ea1o nh\u00f3m", "Ta\u0323o nho\u0301m"};
    private static final String[] labelGroupName =  {"Group name", "Ten nhom", "T\u00ean nh\u00f3m", "T\u00ean nho\u0301m"};
    private static final String[] labelChangeGroupName = {"Change group name", "Doi ten nhom",
        "\u0110\u1ed5i t\u00ean nh\u00f3m", "\u0110\u00f4\u0309i t\u00ean nho\u0301m"};
    private static final String[] labelChangeProfile =  {"Change Profile", "Doi thong tin",
        "\u0110\u1ed5i th\u00f4ng tin", "\u0110\u00f4\u0309i th\u00f4ng tin"};
    private static final String[] labelCloseAllGroups =   {"Close all group",
        "Dong nhom", "\u0110\u00f3ng nh\u00f3m", "\u0110o\u0301ng nho\u0301m"};
    private static final String[] labelMakeFriends =   {"Make Friends", "Ket ban", "K\u1ebft b\u1ea1n", "K\u00ea\u0301t ba\u0323n"};
    private static final String[] labelDownloadGame =  {"Download game", "Tai game", "T\u1ea3i game", "Ta\u0309i game"};
    /**
     * The English text is the same as the delete confirmation's, while the other languages name
     * the action, so the two arrays cannot be merged.
     */
    private static final String[] messageConfirmExit =  {"Are you sure ?", "Ban co muon thoat ?",
        "B\u1ea1n c\u00f3 mu\u1ed1n tho\u00e1t ?", "Ba\u0323n co\u0301 mu\u00f4\u0301n thoa\u0301t ?"};
    private static final String[] labelInvite =  {"Invite", "Moi", "M\u1eddi", "M\u01a1\u0300i"};
    /**
     * No entry has a leading or trailing space, so a caller joining it to other words adds its
     * own.
     */
    private static final String[] labelToTheGroup =  {"to the group", "vao nhom", "v\u00e0o nh\u00f3m", "va\u0300o nho\u0301m"};
    private static final String[] labelChangeColor = {"Change color", "Doi mau", "\u0110\u1ed5i m\u00e0u", "\u0110\u00f4\u0309i ma\u0300u"};
    private static final String[] labelColorSelection = {"Color selection", "Chon mau", "Ch\u1ecdn m\u00e0u", "Cho\u0323n ma\u0300u"};
    /**
     * Each color name is a separate array with its own getter; nothing here maps a color number to
     * its name.
     */
    private static final String[] labelGray = {"Gray", "Xam", "X\u00e1m", "Xa\u0301m"};
    /**
     * Indexes 1 to 3 are the same toneless word, so no accent or encoding difference shows here.
     */
    private static final String[] labelOrange = {"Orange", "Cam", "Cam", "Cam"};
    private static final String[] labelPink =  {"Pink", "Hong", "H\u1ed3ng", "H\u00f4\u0300ng"};
    private static final String[] labelViolet =  {"Violet", "Tim", "T\u00edm", "Ti\u0301m"};
    private static final String[] labelBlue = {"Blue", "Xanh duong", "Xanh d\u01b0\u01a1ng", "Xanh d\u01b0\u01a1ng"};
    private static final String[] labelPleaseWait = {"Please wait", "Xin cho", "Xin ch\u1edd", "Xin ch\u01a1\u0300"};
    private static final String[] labelSetting = {"Setting", "Cai dat", "C\u00e0i \u0111\u1eb7t", "Ca\u0300i \u0111\u0103\u0323t"};
    private static final String[] messageCopyright = {"Copyright by NovaSoft", "Ban quyen cua NovaSoft",
        "B\u1ea3n quy\u1ec1n c\u1ee7a NovaSoft", "Ba\u0309n quy\u00ea\u0300n cu\u0309a NovaSoft"};
    /**
     * All four entries start in lower case, unlike most labels here.
     */
    private static final String[] labelBranch = {"branch", "nhanh", "nh\u00e1nh", "nha\u0301nh"};
    private static final String[] labelContact = {"Contact", "Lien he", "Li\u00ean h\u1ec7", "Li\u00ean h\u00ea\u0323"};
    private static final String[] messageNoOneOnline = {"No one online in dating list",
        "Chua co ai online trong danh sach ket ban",
        "Ch\u01b0a c\u00f3 ai onine trong danh s\u00e1ch k\u1ebft b\u1ea1n",
        "Ch\u01b0a co\u0301 ai online trong danh sa\u0301ch k\u00ea\u0301t ba\u0323n"};
    /**
     * No entry ends in a space. A caller that joins this with the friend-request phrase has to add
     * the separator itself.
     */
    private static final String[] messageYouHaveOne = {"You have one", "Ban nhan duoc mot",
        "B\u1ea1n nh\u1eadn \u0111\u01b0\u1ee3c m\u1ed9t", "Ba\u0323n nh\u00e2\u0323n \u0111\u01b0\u01a1\u0323c m\u00f4\u0323t"};
    /**
     * No entry starts with a space, so any separator before it comes from the caller.
     */
    private static final String[] messageAddFriendRequest = {"add friend request",
        "loi moi ket ban", "l\u1eddi m\u1eddi k\u1ebft b\u1ea1n", "l\u01a1\u0300i m\u01a1\u0300i k\u00ea\u0301t ba\u0323n"};
    /**
     * Each entry starts with a space so it can be appended straight after a nick. Keep that
     * leading space in every language.
     */
    private static final String[] messageIsNowOnline = {" is now online", " vua online",
        " v\u1eeba online", " v\u01b0\u0300a online"};
    /**
     * Each entry starts with a space so it can be appended straight after a nick.
     */
    private static final String[] messageIsNowOffline = {" is now offline", " vua offline",
        " v\u1eeba offline", " v\u01b0\u0300a offline"};
    /**
     * Unlike messageIsNowOnline, no entry has a leading space, so a caller putting it after a nick
     * supplies the space.
     */
    private static final String[] messageSaid = {"said", "noi", "n\u00f3i", "no\u0301i"};
    /**
     * Each entry starts with a space so it can be appended straight after a nick.
     */
    private static final String[] messageIsBusy = {" is busy", " dang ban", " \u0111ang b\u1eadn", " \u0111ang b\u00e2\u0323n"};
    /**
     * This is the bare status word; messageIsBusy is the sentence form, with a leading space for
     * use after a nick.
     */
    private static final String[] labelBusy = {"Busy", "Ban", "B\u1eadn", "B\u00e2\u0323n"};
    /**
     * Each entry starts with a space so it can be appended straight after a nick.
     */
    private static final String[] messageJoinedGroup = {" have just joined in the group", " vua vao nhom",
        " v\u1eeba v\u00e0o nh\u00f3m", " v\u01b0\u0300a va\u0300o nho\u0301m"};
    private static final String[] messagePleaseRestart =
        {"Please restart IMA to change your setting", "Xin khoi dong lai ung dung de thay doi cau hinh",
            "Xin kh\u1edfi \u0111\u1ed9ng l\u1ea1i \u1ee9ng d\u1ee5ng \u0111\u1ec3 thay \u0111\u1ed5i c\u1ea5u h\u00ecnh",
            "Xin kh\u01a1\u0309i \u0111\u00f4\u0323ng la\u0323i \u01b0\u0301ng du\u0323ng \u0111\u00ea\u0309 thay \u0111\u00f4\u0309i c\u00e2\u0301u hi\u0300nh"};
    private static final String[] labelOpenBlog = {"Open blog", "Mo blog", "M\u1edf blog", "M\u01a1\u0309 blog"};
    /**
     * Each entry has a space at both ends, so text can be appended directly before and after it.
     */
    private static final String[] messageLeftGroup = {" have just leaved the group ", " vua roi khoi nhom ",
        " v\u1eeba r\u1eddi kh\u1ecfi nh\u00f3m ", " v\u01b0\u0300a r\u01a1\u0300i kho\u0309i nho\u0301m "};

    /**
     * Each getter reads languageIndex when it is called, so a change of language shows up in the
     * next lookup. A string a caller already holds keeps the language it was fetched in.
     */
    public static String getOk() {
        // At languageIndex 0 this reads labelOk[0], giving "OK"; any index outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException here and in every other getter.
        return labelOk[languageIndex];
    }

    public static String getClose() {
        return labelClose[languageIndex];
    }

    public static String getRegistration() {
        return labelRegistration[languageIndex];
    }

    public static String getLogin() {
        return labelLogin[languageIndex];
    }

    /**
     * Returns "Nick" for every valid index; only an index outside 0 to 3 changes the outcome, by
     * throwing.
     */
    public static String getNick() {
        return labelNick[languageIndex];
    }

    public static String getPassword() {
        return labelPassword[languageIndex];
    }

    public static String getStatus() {
        return labelStatus[languageIndex];
    }

    public static String getSelect() {
        return labelSelect[languageIndex];
    }

    public static String getDelete() {
        return labelDelete[languageIndex];
    }

    public static String getColorSelection() {
        return labelColorSelection[languageIndex];
    }

    public static String getLanguageSelection() {
        return labelLanguageSelection[languageIndex];
    }

    public static String getGray() {
        return labelGray[languageIndex];
    }

    public static String getOrange() {
        return labelOrange[languageIndex];
    }

    public static String getPink() {
        return labelPink[languageIndex];
    }

    public static String getViolet() {
        return labelViolet[languageIndex];
    }

    /**
     * Returns identical strings at indexes 2 and 3, since neither contains a tone mark.
     */
    public static String getBlue() {
        return labelBlue[languageIndex];
    }

    public static String getPleaseWait() {
        return labelPleaseWait[languageIndex];
    }

    public static String getSetting() {
        return labelSetting[languageIndex];
    }

    /**
     * At index 2 this returns the accented Vietnamese name for English, not the English word.
     */
    public static String getEnglish() {
        return labelEnglish[languageIndex];
    }

    public static String getVietnameseUnsigned() {
        return labelVietnameseUnsigned[languageIndex];
    }

    public static String getVietnamese() {
        return labelVietnamese[languageIndex];
    }

    /**
     * Reads a non-final field, so it returns whatever array labelInformation refers to when
     * called.
     */
    public static String getInformation() {
        return labelInformation[languageIndex];
    }

    public static String getExit() {
        return labelExit[languageIndex];
    }

    /**
     * At index 1 this returns "Co"; at index 3 it returns "Co" followed by U+0301.
     */
    public static String getYes() {
        return labelYes[languageIndex];
    }

    public static String getNo() {
        return labelNo[languageIndex];
    }

    public static String getAvailable() {
        return labelAvailable[languageIndex];
    }

    public static String getInvisible() {
        return labelInvisible[languageIndex];

    }

    public static String getAddContact() {
        return labelAddContact[languageIndex];

    }

    /**
     * At index 1 this and getAddContact both return "Them ban"; only English tells them apart.
     */
    public static String getAddFriend() {
        return labelAddFriend[languageIndex];

    }

    /**
     * At index 0 this and getConfirmExit both return "Are you sure ?"; at index 1 the two strings
     * differ.
     */
    public static String getAreYouSure() {
        return messageAreYouSure[languageIndex];

    }

    public static String getOnlyDeleteEmptyGroup() {
        return messageOnlyDeleteEmptyGroup[languageIndex];

    }

    public static String getShowHideOffline() {
        return labelShowHideOffline[languageIndex];

    }

    public static String getFunction() {
        return labelFunction[languageIndex];

    }

    public static String getConference() {
        return labelConference[languageIndex];

    }

    public static String getChatToGroup() {
        return labelChatToGroup[languageIndex];

    }

    public static String getChatToAll() {
        return labelChatToAll[languageIndex];

    }

    public static String getChangeGroup() {
        return labelChangeGroup[languageIndex];

    }

    public static String getChangeGroupName() {
        return labelChangeGroupName[languageIndex];

    }

    public static String getChangeProfile() {
        return labelChangeProfile[languageIndex];

    }

    public static String getCloseAllGroups() {
        return labelCloseAllGroups[languageIndex];

    }

    public static String getMakeFriends() {
        return labelMakeFriends[languageIndex];

    }

    public static String getDownloadGame() {
        return labelDownloadGame[languageIndex];

    }

    public static String getConfirmExit() {
        return messageConfirmExit[languageIndex];

    }

    /**
     * Joined with a nick, getMoveNick() + "abc" at index 0 gives "Move nick : abc".
     */
    public static String getMoveNick() {
        return labelMoveNick[languageIndex];

    }

    public static String getToGroup() {
        return labelToGroup[languageIndex];

    }

    public static String getChangeName() {
        return labelChangeName[languageIndex];

    }

    public static String getJoinGroup() {
        return labelJoinGroup[languageIndex];

    }

    public static String getEnterGroupName() {
        return messageEnterGroupName[languageIndex];

    }

    public static String getCopyright() {
        return messageCopyright[languageIndex];

    }

    public static String getCreateGroup() {
        return labelCreateGroup[languageIndex];

    }

    public static String getGroupName() {
        return labelGroupName[languageIndex];

    }

    public static String getStatusString() {
        return labelStatusString[languageIndex];

    }

    public static String getAddNick() {
        return labelAddNick[languageIndex];

    }

    public static String getToNewGroup() {
        return labelToNewGroup[languageIndex];

    }

    public static String getOrAlreadyExists() {
        return labelOrAlreadyExists[languageIndex];

    }

    public static String getNickAlreadyAdded() {
        return messageNickAlreadyAdded[languageIndex];

    }

    public static String getShowHideAvatar() {
        return labelShowHideAvatar[languageIndex];

    }

    public static String getEmoticon() {
        return labelEmoticon[languageIndex];

    }

    public static String getInviteContacts() {
        return labelInviteContacts[languageIndex];

    }

    public static String getGroupAlreadyExists() {
        return messageGroupAlreadyExists[languageIndex];

    }

    public static String getNoFriend() {
        return messageNoFriend[languageIndex];

    }

    /**
     * At index 0, getInvite() + " abc " + getToTheGroup() gives "Invite abc to the group"; the
     * spaces come from the caller.
     */
    public static String getInvite() {
        return labelInvite[languageIndex];

    }

    public static String getToTheGroup() {
        return labelToTheGroup[languageIndex];

    }

    public static String getBack() {
        return labelBack[languageIndex];

    }

    /**
     * With screenWidth 240 this returns labelUpdate; with exactly 200, or with 176, it returns
     * labelUpdateShort, which at index 1 gives "C.nhat" instead of "Cap nhat".
     */
    public static String getUpdate() {
        // narrow screens get the abbreviated label
        if (AppSettings.screenWidth > 200) {
            return labelUpdate[languageIndex];
        }
        return labelUpdateShort[languageIndex];
    }

    public static String getNoOneOnline() {
        return messageNoOneOnline[languageIndex];

    }

    /**
     * At index 0, getYouHaveOne() + " " + getAddFriendRequest() reads "You have one add friend
     * request"; without the " " the words run together.
     */
    public static String getYouHaveOne() {
        return messageYouHaveOne[languageIndex];

    }

    public static String getAddFriendRequest() {
        return messageAddFriendRequest[languageIndex];

    }

    /**
     * getAll returns the single word and getChatToAll the whole phrase: "All" and "Chat to all" at
     * index 0.
     */
    public static String getAll() {
        return labelAll[languageIndex];

    }

    public static String getFullName() {
        return labelFullName[languageIndex];

    }

    public static String getBirthday() {
        return labelBirthday[languageIndex];

    }

    public static String getGender() {
        return labelGender[languageIndex];

    }

    public static String getCheckingNick() {
        return messageCheckingNick[languageIndex];
    }

    public static String getConnectFail() {
        return messageConnectFail[languageIndex];
    }

    public static String getServerDisconnected() {
        return messageServerDisconnected[languageIndex];
    }

    public static String getAccountTaken() {
        return messageAccountTaken[languageIndex];
    }

    public static String getDeleted() {
        return messageDeleted[languageIndex];
    }

    /**
     * At index 0, "abc" + getIsNowOnline() gives "abc is now online" with no extra space.
     */
    public static String getIsNowOnline() {
        return messageIsNowOnline[languageIndex];
    }

    /**
     * Same joining rule as getIsNowOnline: at index 1, "abc" + this gives "abc vua offline".
     */
    public static String getIsNowOffline() {
        return messageIsNowOffline[languageIndex];
    }

    /**
     * At index 0, "abc" + getIsBusy() gives "abc is busy".
     */
    public static String getIsBusy() {
        return messageIsBusy[languageIndex];
    }

    /**
     * At index 0, "abc" + getJoinedGroup() gives "abc have just joined in the group"; a group name
     * after it would need its own space, unlike with getLeftGroup.
     */
    public static String getJoinedGroup() {
        return messageJoinedGroup[languageIndex];
    }

    /**
     * The spaces at both ends let "abc" + getLeftGroup() + "team" read "abc have just leaved the
     * group team" at index 0.
     */
    public static String getLeftGroup() {
        return messageLeftGroup[languageIndex];
    }

    public static String getCheckingConnection() {
        return messageCheckingConnection[languageIndex];
    }

    public static String getGettingFriendList() {
        return messageGettingFriendList[languageIndex];
    }

    public static String getBranch() {
        return labelBranch[languageIndex];
    }

    public static String getAbout() {
        return labelAbout[languageIndex];
    }

    public static String getKeypressSpeed() {
        return labelKeypressSpeed[languageIndex];
    }

    public static String getPendingRequest() {
        return messagePendingRequest[languageIndex];
    }

    public static String getPleaseRestart() {
        return messagePleaseRestart[languageIndex];
    }

    /**
     * Returns the bare word; for "abc is busy" use getIsBusy, which carries the leading space.
     */
    public static String getBusy() {
        return labelBusy[languageIndex];
    }

    public static String getOpenBlog() {
        return labelOpenBlog[languageIndex];
    }

    public static String getPleaseExitAndWait() {
        return messagePleaseExitAndWait[languageIndex];
    }

    /** The string tables are never written, so only the language goes back. */
    public static void cleanup() {
        // After this every getter reads index 2, so text fetched next is in the precomposed
        // accented form until languageIndex is set again.
        languageIndex = 2;
    }

} // end class Text
