/*
 * Its single public field lets fastjson map the server's userAccount value straight onto it.
 */
package unnamed;

/**
 * The user's ad record the server answers to AdConfigManager (parsed with fastjson).
 */
public class AdInfo {
    public String userAccount;
}
