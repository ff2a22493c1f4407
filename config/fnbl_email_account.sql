-- Mailbox accounts of the Inbox Listener; every column is written and read as text
create table if not exists fnbl_email_account (
    username      varchar(255) not null primary key,
    password      varchar(255),
    listener_id   varchar(255),
    activation    varchar(10),
    max_num_email varchar(20)
);
