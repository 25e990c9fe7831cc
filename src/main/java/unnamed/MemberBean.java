package unnamed;

/** The user's membership: whether the user is a member, and until when. */
public class MemberBean {
    private boolean isMember;
    private String memberDeadline = "";

    public boolean isMember() {
        return isMember;
    }

    public void setMember(boolean member) {
        isMember = member;
    }

    public String getMemberDeadline() {
        return memberDeadline;
    }

    public void setMemberDeadline(String memberDeadline) {
        this.memberDeadline = memberDeadline;
    }
}
