/*
 * Plain holder for a user's id, nickname and avatar URL, with a toString that prints all three
 * fields.
 */
package app.model;

public class UserInfo {
  /**
   * 用户id
   */
  public long userId;

  /**
   * 用户昵称
   */
  public String nickName;

  /**
   * 用户头像
   */
  public String picUrl;

  @Override
  public String toString() {
    return "UserInfo{" +
            "userId=" + userId +
            ", nickName='" + nickName + '\'' +
            ", picUrl='" + picUrl + '\'' +
            '}';
  }
}
