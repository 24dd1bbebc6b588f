create table if not exists qi71 (qic712 varchar(200), qic790 number(18), qic723 varchar(500), qic702 varchar(500));
create table if not exists qi76 (qic761 varchar(200), qic764 varchar(2000), qic766 number(18));
create table if not exists qi77 (qic743 varchar(4000), qic777 varchar(4000), qic774 varchar(4000), aae036 timestamp, aae011 varchar(4000), yab003 varchar(4000));
create table if not exists qi73 (qic731 varchar(4000), qic800 varchar(64), qic724 number(18), qic732 varchar(4000));
create table if not exists qi73_1 (qic800 varchar(64), qic801 varchar(64));
create table if not exists qi75 (qic751 varchar(64), qic752 varchar(200), qic753 varchar(200), qic754 varchar(200), qic756 varchar(4000));
