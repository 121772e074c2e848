/*
 * Plain holder for one chat message: the sender's UserInfo, an int from value and the text, all
 * printed by toString.
 */
package app.model;

public class ChatMessage {
  public UserInfo userInfo;

  public int from;

  //消息内容
  public String msgContent;

  @Override
  public String toString() {
      return "ChatMessage{" +
              "userInfo=" + userInfo +
              ", from=" + from +
              ", msgContent='" + msgContent + '\'' +
              '}';
  }
}
